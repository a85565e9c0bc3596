package app.billing;

public interface AdCallback { }
