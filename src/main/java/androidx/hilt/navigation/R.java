package androidx.hilt.navigation;

public final class R {
    public static final class anim {

    }

    public static final class id {

    }

    public static final class styleable {
        public static final int[] a = new int[]{ 16842755, 2130968579, 2130969088, 2130969089, 2130970074 };

        public static final int[] b = new int[]{ 16843173, 16843551, 16844359, 2130968630, 2130969407 };

        public static final int[] c = new int[]{ 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269 };

        public static final int[] d = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969260, 2130969270, 2130969272, 2130969273, 2130970237 };

        public static final int[] e = new int[]{ 16842755, 16842960, 16842961 };

        public static final int[] f = new int[]{ 16842755, 16842961 };

        public static final int[] g = new int[]{ 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        public static final int[] h = new int[]{ 16843173, 16844052 };

        public static final int[] i = new int[]{ 16842960, 2130969106, 2130969170, 2130969182, 2130969420, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969870 };

        public static final int[] j = new int[]{ 16842755, 16843245, 2130968646, 2130969774 };

        public static final int[] k = new int[]{ 16844014, 2130968579, 2130969679, 2130970264 };

        public static final int[] l = new int[]{ 2130969994 };

        public static final int[] m = new int[]{ 2130969764 };

        public static final int[] n = new int[]{ 2130969285 };

        public static final int[] o = new int[]{ 16842753, 16842960, 2130969893 };
    }

    public static final class dimen {

    }

    public static final class color {

    }

    public static final class drawable {

    }

    public static final class layout {

    }

    public static final class string {

    }

    public static final class style {

    }

    public static final class integer {

    }

    public static final class attr {

    }

    public static final class animator {

    }
}
