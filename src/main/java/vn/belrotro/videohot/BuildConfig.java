package vn.belrotro.videohot;

public final class BuildConfig
{
    public static final boolean DEBUG = false;
}
