package obteVio.focus;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public abstract class FocusUtils {
    /**
     * Installs one shared focus listener on all given fields and, after a short
     * delay, shows the soft keyboard for the first field.
     * 
     * @param fields EditText fields to manage focus for
     */
    public static void setupFocusHandling(final EditText... fields) {
        // An empty varargs call returns before any listener or delayed task exists.
        if (fields.length == 0) return;
        
        // Create a shared focus change listener
        View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
            // Only act once none of the fields holds focus any more
            boolean anyFieldHasFocus = false;
            // Focus moving between fields in the group leaves one focused, so nothing happens.
            for (EditText field : fields) {
                if (field.hasFocus()) {
                    anyFieldHasFocus = true;
                    break;
                }
            }
            
            if (!anyFieldHasFocus) {
                // Runs with the view losing focus, not necessarily the first field.
                ((android.view.inputmethod.InputMethodManager) v.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        };
        
        // Apply focus listener to all fields
        for (EditText field : fields) {
            // This replaces any focus listener previously set on each field.
            field.setOnFocusChangeListener(focusListener);
        }
        
        // Show the soft keyboard for the first field after a 100 ms delay
        final EditText firstField = fields[0];
        // The task runs on the UI thread roughly 100 ms later, after this call returns.
        firstField.postDelayed(() -> {
            ((android.view.inputmethod.InputMethodManager) firstField.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(firstField, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }
}
