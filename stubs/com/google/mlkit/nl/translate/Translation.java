// Stand-in for ML Kit's translation entry point (mlkit translate, not served): hands out the stand-in Translator.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
