// Stand-in for ML Kit's on-device translation model handle (mlkit translate, not served): names the model of one language.
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

public class TranslateRemoteModel extends RemoteModel {

    private TranslateRemoteModel(String language) {
        super(language, null, ModelType.TRANSLATE);
    }

    public static class Builder {
        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
