package ixlavik.composewidgets;

public final class R {
    private R() {}
}
