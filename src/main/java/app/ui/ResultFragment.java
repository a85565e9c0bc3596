/*
 * Shows the converted text held in result and lets the user copy it to the clipboard or share it
 * as plain text. FragmentLauncher creates it with newInstance, assigns result from
 * MainActivity.conversionState and adds it with a back stack entry. onViewCreated fills the view,
 * shows the underlined pro link only to users without pro and asks the activity to set up its rate
 * prompt; onResume logs the screen and later hides the keyboard.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.lib.core.base.model.SearchResult;
import app.util.AppUtils;

import com.prividex.reverse.upsidedown.text.App;
import com.prividex.reverse.upsidedown.text.R;

public class ResultFragment extends FlipPreviewFragment {

    /**
     * Must be set before the view is created, because onViewCreated reads result.output without a
     * null check.
     */
    public SearchResult result;
    /**
     * The arguments bundle is empty; result is carried only by the field, not by the arguments.
     */
    public static ResultFragment newInstance(){

        Bundle args = new Bundle();

        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    void scrollToTop(){
        // Hides the keyboard only while the fragment still has a host and is added, since the
        // delayed call can arrive after it has been detached.
        if (mHost !=null && mAdded) {
           AppUtils.hideKeyboard(activity);
        }

    }

    @Override public void onResume() {
        // Setting mCalled marks onResume as handled for the base Fragment's check without calling
        // super.onResume().
        mCalled = true;

        App.instance.logScreen(ResultFragment.class.getSimpleName());

        // Runs scrollToTop at least 50 ms later on the main thread instead of inside onResume.
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollToTop, 50);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView tvResult = view.findViewById(R.id.tv_result);
        tvResult.setMovementMethod(new ScrollingMovementMethod());
        tvResult.setText(result.output);

        View btCopy = view.findViewById(R.id.bt_copy);
        btCopy.setOnClickListener(this::copyToClipboard);

        View btShare = view.findViewById(R.id.bt_share);
        btShare.setOnClickListener(this::shareText);

        View viewBottom = view.findViewById(R.id.view_bt_bottom);
        viewBottom.setVisibility(View.VISIBLE);

        TextView tvPro = view.findViewById(R.id.tv_pro);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds the underline.
        tvPro.setPaintFlags(tvPro.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        if(!App.billingManager.isPro()){
            tvPro.setVisibility(View.VISIBLE);
        }else{
            tvPro.setVisibility(View.GONE);
        }


        tvPro.setOnClickListener(l->{
            activity.startPurchase();
        });

        activity.setupRateThisApp();
    }

    public void copyToClipboard(View view) {
        Context context = activity;
        String text = result.output;
        // Any Throwable from the clipboard work, including one from a null service, is caught and
        // shown in a toast with its message.
        try{
            ClipboardManager clipboard = (ClipboardManager)(context.getSystemService(Context.CLIPBOARD_SERVICE));
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context,"Copied!",Toast.LENGTH_SHORT).show();
        }catch(Throwable e){
            e.printStackTrace();
            Toast.makeText(context,"Copy Fail! "+ e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public void shareText(View view) {
        Context context = activity;
        String text = result.output;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        // Failures from startActivity, such as no app handling ACTION_SEND, are caught and
        // reported in a toast instead of propagating.
        try {
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context,"Error!"+ e.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }
}
