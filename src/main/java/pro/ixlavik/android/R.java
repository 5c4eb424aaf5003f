package pro.ixlavik.android;

public final class R {

    private R() {}

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f080000;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f040008;
        public static int ic_launcher_foreground = 0x7f040009;
    }

}
