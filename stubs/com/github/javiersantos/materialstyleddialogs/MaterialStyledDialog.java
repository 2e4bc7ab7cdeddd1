// Stand-in for MaterialStyledDialogs (com.github.javiersantos, not served): a Material dialog with a coloured title header, built on material-dialogs.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {

    public static class Builder {
        private final Context context;
        private final MaterialDialog.Builder dialog;
        private Style style = Style.HEADER_WITH_ICON;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            dialog.title(title);
            return this;
        }

        public Builder setDescription(CharSequence description) {
            dialog.content(description);
            return this;
        }

        public Builder setHeaderColor(int colorRes) {
            // Only the title text takes the colour, whereas the library paints a coloured header
            // area above the content.
            dialog.titleColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            dialog.cancelable(cancelable);
            return this;
        }

        public Builder setStyle(Style style) {
            // The style is stored, but nothing reads it when the dialog is built, so both header
            // styles look the same here.
            this.style = style;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            dialog.positiveText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            dialog.onPositive(callback);
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            dialog.negativeText(text);
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            dialog.onNegative(callback);
            return this;
        }

        public Builder setNeutralText(CharSequence text) {
            dialog.neutralText(text);
            return this;
        }

        public Builder onNeutral(MaterialDialog.SingleButtonCallback callback) {
            dialog.onNeutral(callback);
            return this;
        }

        public MaterialDialog show() {
            return dialog.show();
        }
    }
}
