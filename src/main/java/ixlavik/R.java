package ixlavik;

public final class R {
    private R() {}
}
