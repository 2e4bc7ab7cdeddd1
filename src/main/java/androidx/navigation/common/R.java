package androidx.navigation.common;

public final class R {
    public static final class attr {

    }

    public static final class styleable {
        public static final int[] a = new int[]{ 16842960, 2130969106, 2130969170, 2130969182, 2130969420, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969870 };

        public static final int[] b = new int[]{ 16842755, 16843245, 2130968646, 2130969774 };

        public static final int[] c = new int[]{ 16844014, 2130968579, 2130969679, 2130970264 };

        public static final int[] d = new int[]{ 2130969994 };

        public static final int[] e = new int[]{ 16842753, 16842960, 2130969893 };
    }
}
