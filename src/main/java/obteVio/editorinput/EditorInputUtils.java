package obteVio.editorinput;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInputUtils {

    /** Set the editor's accepted MIME types for IME commit content. */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // The array reference is stored as is, so later edits to it show through.
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
