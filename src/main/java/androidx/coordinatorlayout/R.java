package androidx.coordinatorlayout;

public final class R {
    public static final class attr {
        public static final int a = 2130969004;
    }
    public static final class id {
    }
    public static final class style {
        public static final int a = 2132018460;
    }
    public static final class styleable {
        public static final int b = 0;
        public static final int c = 1;
        public static final int e = 0;
        public static final int f = 1;
        public static final int g = 2;
        public static final int h = 3;
        public static final int i = 4;
        public static final int j = 5;
        public static final int k = 6;
        public static final int[] a = {
                                        2130969406,
                                        2130970012
                                      };
        public static final int[] d = { 16842931, 2130969426, 2130969427, 2130969428, 2130969477, 2130969493, 2130969494 };
    }
}
