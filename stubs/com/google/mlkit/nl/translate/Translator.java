// Stand-in for ML Kit's on-device translator (mlkit translate, not served): no translation engine ships, so every translation fails.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Translator implements java.io.Closeable {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        return Tasks.forException(new IllegalStateException(
                "No translation engine for " + options.getSourceLanguage() + " -> " + options.getTargetLanguage()));
    }

    @Override
    public void close() {
        // the stand-in holds no model, so there is nothing to release
    }
}
