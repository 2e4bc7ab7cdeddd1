package coil.compose.base;

public final class R {

    public static final class attr {}

    public static final class color {}

    public static final class dimen {}

    public static final class drawable {}

    public static final class id {}

    public static final class integer {}

    public static final class layout {}

    public static final class string {}

    public static final class style {}

    public static final class styleable {

        public static final int[] AnimatedStateListDrawableCompat = {16843036, 16843156, 16843157, 16843158, 16843532,
                16843533};

        public static final int[] AnimatedStateListDrawableItem = {16842960, 16843161};

        public static final int[] AnimatedStateListDrawableTransition = {16843161, 16843849, 16843850, 16843851};

        public static final int[] Capability = {2130969853, 2130969946};

        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968630, 2130969407};

        public static final int[] FontFamily = {2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969268, 2130969269};

        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969260,
                2130969270, 2130969272, 2130969273, 2130970237};

        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int[] GradientColorItem = {16843173, 16844052};

        public static final int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

        public static final int[] StateListDrawableItem = {16843161};
    }
}
