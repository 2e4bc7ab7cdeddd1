package ai.dalnelin.androidsdk;

public final class R {
    public static final class id {
        public static final int originalTextTag;
        public static final int languageTag;
        public static final int translatedTextTag;

        static {
            originalTextTag = 2131361990;
            languageTag = 2131361991;
            translatedTextTag = 2131361992;
        }
    }
}
