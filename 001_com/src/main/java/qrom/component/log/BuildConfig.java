package qrom.component.log;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
