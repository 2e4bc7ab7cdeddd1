/*
 * Holds typed references to the 77 child views of the pos_add_verify_agent_ekyc layout and to its
 * NestedScrollView root, so callers reach each view without searching by ID again. Control enters
 * through inflate, which inflates the layout and passes its root to bind, or through bind directly
 * with a view that is already inflated. bind looks up each view by resource ID in one fixed order
 * and builds the binding only if every lookup succeeds. The first ID that is not found ends the
 * search and is named in a NullPointerException. Every reference is final and is set once by the
 * private constructor, and getRoot returns the root.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.retailerverification.ekyc.KYCSelectionView;
import com.zalmevex.agilelabs.obtevio.utils.customview.DatePickerEditText;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PosAddVerifyAgentEkycBinding implements ViewBinding {
    /**
     * Bound from R.id.checkBox1, the fifth of the 77 lookups that bind performs. The field is
     * final and assigned once, so it keeps pointing at the same CheckBox for the whole life of
     * this binding.
     */
    @NonNull
    public final CheckBox checkBox1;

    /**
     * checkBox2 is the 30th lookup and comes right after inputLayout8. If it is absent, bind
     * throws naming checkBox2 and never searches for selectionView or any view after it.
     */
    @NonNull
    public final CheckBox checkBox2;

    /**
     * checkBox3 is the 74th lookup, between inputLayout32 and typefaceView3. Code that needs
     * references into a newly inflated tree must call bind or inflate again, because this field
     * cannot be reassigned.
     */
    @NonNull
    public final CheckBox checkBox3;

    /**
     * The 58th lookup assigns its result to a ClickToSelectEditText local. A view with this ID but
     * of an unrelated class therefore fails at that assignment with ClassCastException, not with
     * the missing-view exception.
     */
    @NonNull
    public final ClickToSelectEditText clickSelectEditText;

    /**
     * The button is the 77th and last lookup. Reaching it means the 76 lookups before it all
     * returned views, and finding it is the only way into the constructor.
     */
    @NonNull
    public final AppCompatButton button;

    /**
     * constraintLayout1 is the 45th lookup, between linearLayout9 and linearLayout10. Which bound
     * views sit inside it is set by the layout resource; this class keeps only flat references and
     * records no nesting.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;

    /**
     * constraintLayout2 is the 47th lookup, right after linearLayout10 and just before
     * typefaceView1.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * datePickerEditText is the 10th lookup and follows inputLayout5. It is declared with the
     * app's DatePickerEditText class, so the layout must use that class, or a subclass, for this
     * ID, or the cast in bind fails.
     */
    @NonNull
    public final DatePickerEditText datePickerEditText;

    /**
     * editText1 is the third lookup, between imageView1 and inputLayout2. It is typed as the
     * Material TextInputEditText, so a plain EditText under this ID would fail the cast.
     */
    @NonNull
    public final TextInputEditText editText1;

    /**
     * imageView1 is the second lookup. The fourteen ProgressImageView fields are not looked up in
     * number order (imageView2 comes 18th, imageView10 comes 54th), so their suffixes say nothing
     * about where bind searches for them.
     */
    @NonNull
    public final ProgressImageView imageView1;

    /**
     * imageView10 is the 54th lookup and follows imageView9 directly, with no other lookup between
     * them.
     */
    @NonNull
    public final ProgressImageView imageView10;

    /**
     * imageView11 is the 59th lookup, right after clickSelectEditText.
     */
    @NonNull
    public final ProgressImageView imageView11;

    /**
     * imageView12 is the 60th lookup and is followed by inputLayout22.
     */
    @NonNull
    public final ProgressImageView imageView12;

    /**
     * imageView13 is the 62nd lookup and comes after inputLayout22.
     */
    @NonNull
    public final ProgressImageView imageView13;

    /**
     * imageView14 is the 63rd lookup and the last ProgressImageView searched. After it, bind
     * fetches only inputLayout23 through inputLayout32 and four more views.
     */
    @NonNull
    public final ProgressImageView imageView14;

    /**
     * imageView2 is the 18th lookup, the first one after the run of seven linear layouts.
     */
    @NonNull
    public final ProgressImageView imageView2;

    /**
     * imageView3 is the 20th lookup, between inputLayout6 and inputLayout7.
     */
    @NonNull
    public final ProgressImageView imageView3;

    /**
     * imageView4 is the 26th lookup, after textView4 and before textView5.
     */
    @NonNull
    public final ProgressImageView imageView4;

    /**
     * imageView5 is the 33rd lookup and comes right after linearLayout8.
     */
    @NonNull
    public final ProgressImageView imageView5;

    /**
     * imageView6 is the 34th lookup. It is followed directly by the nine lookups from inputLayout9
     * to inputLayout17.
     */
    @NonNull
    public final ProgressImageView imageView6;

    /**
     * imageView7 is the 49th lookup and follows typefaceView1.
     */
    @NonNull
    public final ProgressImageView imageView7;

    /**
     * imageView8 is the 51st lookup, between inputLayout18 and inputLayout19.
     */
    @NonNull
    public final ProgressImageView imageView8;

    /**
     * imageView9 is the 53rd lookup, immediately before imageView10.
     */
    @NonNull
    public final ProgressImageView imageView9;

    /**
     * inputLayout1 is the very first lookup. If the root passed to bind is not from this layout
     * and lacks this ID, bind fails at once and the exception names inputLayout1.
     */
    @NonNull
    public final TextInputLayout inputLayout1;

    /**
     * inputLayout10 is the 36th lookup, the second of the nine TextInputLayout lookups done back
     * to back from inputLayout9 to inputLayout17.
     */
    @NonNull
    public final TextInputLayout inputLayout10;

    /**
     * inputLayout11 is the 37th lookup, inside the same run of nine.
     */
    @NonNull
    public final TextInputLayout inputLayout11;

    /**
     * inputLayout12 is the 38th lookup, between inputLayout11 and inputLayout13.
     */
    @NonNull
    public final TextInputLayout inputLayout12;

    /**
     * inputLayout13 is the 39th lookup, in the middle of the run of nine.
     */
    @NonNull
    public final TextInputLayout inputLayout13;

    /**
     * inputLayout14 is the 40th lookup. If it is absent, the error names inputLayout14 even when
     * later IDs are also absent, because the search stops at the first miss.
     */
    @NonNull
    public final TextInputLayout inputLayout14;

    /**
     * inputLayout15 is the 41st lookup.
     */
    @NonNull
    public final TextInputLayout inputLayout15;

    /**
     * inputLayout16 is the 42nd lookup, second to last in the run of nine.
     */
    @NonNull
    public final TextInputLayout inputLayout16;

    /**
     * inputLayout17 is the 43rd lookup and closes the run of nine. It is followed by
     * linearLayout9.
     */
    @NonNull
    public final TextInputLayout inputLayout17;

    /**
     * inputLayout18 is the 50th lookup, between imageView7 and imageView8.
     */
    @NonNull
    public final TextInputLayout inputLayout18;

    /**
     * inputLayout19 is the 52nd lookup, between imageView8 and imageView9.
     */
    @NonNull
    public final TextInputLayout inputLayout19;

    /**
     * inputLayout2 is the fourth lookup and follows editText1. The 32 TextInputLayout fields are
     * ordered here by name as text, which differs from both their numbers and their lookup order.
     */
    @NonNull
    public final TextInputLayout inputLayout2;

    /**
     * inputLayout20 is the 55th lookup and is directly followed by inputLayout21.
     */
    @NonNull
    public final TextInputLayout inputLayout20;

    /**
     * inputLayout21 is the 56th lookup and precedes typefaceView2.
     */
    @NonNull
    public final TextInputLayout inputLayout21;

    /**
     * inputLayout22 is the 61st lookup, between imageView12 and imageView13.
     */
    @NonNull
    public final TextInputLayout inputLayout22;

    /**
     * inputLayout23 is the 64th lookup and opens the final run of ten TextInputLayout lookups,
     * which ends at inputLayout32.
     */
    @NonNull
    public final TextInputLayout inputLayout23;

    /**
     * inputLayout24 is the 65th lookup, second in the final run of ten.
     */
    @NonNull
    public final TextInputLayout inputLayout24;

    /**
     * inputLayout25 is the 66th lookup.
     */
    @NonNull
    public final TextInputLayout inputLayout25;

    /**
     * inputLayout26 is the 67th lookup.
     */
    @NonNull
    public final TextInputLayout inputLayout26;

    /**
     * inputLayout27 is the 68th lookup, in the middle of the final run.
     */
    @NonNull
    public final TextInputLayout inputLayout27;

    /**
     * inputLayout28 is the 69th lookup.
     */
    @NonNull
    public final TextInputLayout inputLayout28;

    /**
     * inputLayout29 is the 70th lookup.
     */
    @NonNull
    public final TextInputLayout inputLayout29;

    /**
     * inputLayout3 is the sixth lookup, between checkBox1 and recyclerView.
     */
    @NonNull
    public final TextInputLayout inputLayout3;

    /**
     * inputLayout30 is the 71st lookup.
     */
    @NonNull
    public final TextInputLayout inputLayout30;

    /**
     * inputLayout31 is the 72nd lookup, second to last in the final run.
     */
    @NonNull
    public final TextInputLayout inputLayout31;

    /**
     * inputLayout32 is the 73rd lookup and the last TextInputLayout. It is followed by checkBox3.
     */
    @NonNull
    public final TextInputLayout inputLayout32;

    /**
     * inputLayout4 is the eighth lookup, after recyclerView.
     */
    @NonNull
    public final TextInputLayout inputLayout4;

    /**
     * inputLayout5 is the ninth lookup and immediately precedes datePickerEditText.
     */
    @NonNull
    public final TextInputLayout inputLayout5;

    /**
     * inputLayout6 is the 19th lookup, between imageView2 and imageView3.
     */
    @NonNull
    public final TextInputLayout inputLayout6;

    /**
     * inputLayout7 is the 21st lookup and precedes the run of textView1 to textView4.
     */
    @NonNull
    public final TextInputLayout inputLayout7;

    /**
     * inputLayout8 is the 29th lookup, after textView6 and before checkBox2.
     */
    @NonNull
    public final TextInputLayout inputLayout8;

    /**
     * inputLayout9 is the 35th lookup and opens the run of nine that ends at inputLayout17.
     */
    @NonNull
    public final TextInputLayout inputLayout9;

    /**
     * selectionView is the 31st lookup and is typed with the app's KYCSelectionView. It is found
     * exactly like the platform widgets; only its class matters, through the cast in bind.
     */
    @NonNull
    public final KYCSelectionView selectionView;

    /**
     * linearLayout1 is the 11th lookup and opens a run of seven consecutive LinearLayout lookups,
     * linearLayout1 to linearLayout7.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    /**
     * linearLayout10 is the 46th lookup, between constraintLayout1 and constraintLayout2.
     */
    @NonNull
    public final LinearLayout linearLayout10;

    /**
     * linearLayout2 is the 12th lookup, inside the run of seven.
     */
    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * linearLayout3 is the 13th lookup.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * linearLayout4 is the 14th lookup.
     */
    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * linearLayout5 is the 15th lookup.
     */
    @NonNull
    public final LinearLayout linearLayout5;

    /**
     * linearLayout6 is the 16th lookup.
     */
    @NonNull
    public final LinearLayout linearLayout6;

    /**
     * linearLayout7 is the 17th lookup and closes the run. imageView2 is searched right after it.
     */
    @NonNull
    public final LinearLayout linearLayout7;

    /**
     * linearLayout8 is the 32nd lookup, after selectionView and before imageView5.
     */
    @NonNull
    public final LinearLayout linearLayout8;

    /**
     * linearLayout9 is the 44th lookup and directly follows inputLayout17.
     */
    @NonNull
    public final LinearLayout linearLayout9;

    /**
     * recyclerView is the seventh lookup. This class sets no adapter or layout manager on it and
     * only passes along the reference it finds.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView is the view given to bind, cast to NestedScrollView, so the layout's top element
     * must be a NestedScrollView. It is private and read only by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * textView1 is the 22nd lookup and opens four consecutive TextView lookups, textView1 to
     * textView4.
     */
    @NonNull
    public final TextView textView1;

    /**
     * textView2 is the 23rd lookup.
     */
    @NonNull
    public final TextView textView2;

    /**
     * textView3 is the 24th lookup. If the root lacks it, bind stops here having found 23 views
     * and reports textView3.
     */
    @NonNull
    public final TextView textView3;

    /**
     * textView4 is the 25th lookup and is followed by imageView4.
     */
    @NonNull
    public final TextView textView4;

    /**
     * textView5 is the 27th lookup, between imageView4 and textView6.
     */
    @NonNull
    public final TextView textView5;

    /**
     * textView6 is the 28th lookup and precedes inputLayout8.
     */
    @NonNull
    public final TextView textView6;

    /**
     * textView7 is the 76th lookup, the second to last, coming just before the button.
     */
    @NonNull
    public final TextView textView7;

    /**
     * typefaceView1 is the 48th lookup and is typed with the app's RetailerTypefaceView. It
     * follows constraintLayout2.
     */
    @NonNull
    public final RetailerTypefaceView typefaceView1;

    /**
     * typefaceView2 is the 57th lookup, between inputLayout21 and clickSelectEditText.
     */
    @NonNull
    public final RetailerTypefaceView typefaceView2;

    /**
     * typefaceView3 is the 75th lookup, between checkBox3 and textView7.
     */
    @NonNull
    public final RetailerTypefaceView typefaceView3;

    /**
     * Only bind calls this constructor, and it passes views in lookup order, which differs from
     * the order the fields are declared in. Many parameters share a type (32 TextInputLayout, 14
     * ProgressImageView), so two swapped arguments still compile but point fields at the wrong
     * views. When adding a view, keep the parameter list, the assignments and the new call in bind
     * in matching order.
     */
    private PosAddVerifyAgentEkycBinding(@NonNull NestedScrollView rootView,
            @NonNull TextInputLayout inputLayout1, @NonNull ProgressImageView imageView1,
            @NonNull TextInputEditText editText1, @NonNull TextInputLayout inputLayout2,
            @NonNull CheckBox checkBox1, @NonNull TextInputLayout inputLayout3,
            @NonNull RecyclerView recyclerView, @NonNull TextInputLayout inputLayout4,
            @NonNull TextInputLayout inputLayout5, @NonNull DatePickerEditText datePickerEditText,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
            @NonNull LinearLayout linearLayout7, @NonNull ProgressImageView imageView2,
            @NonNull TextInputLayout inputLayout6, @NonNull ProgressImageView imageView3,
            @NonNull TextInputLayout inputLayout7, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull ProgressImageView imageView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextInputLayout inputLayout8,
            @NonNull CheckBox checkBox2, @NonNull KYCSelectionView selectionView,
            @NonNull LinearLayout linearLayout8, @NonNull ProgressImageView imageView5,
            @NonNull ProgressImageView imageView6, @NonNull TextInputLayout inputLayout9,
            @NonNull TextInputLayout inputLayout10, @NonNull TextInputLayout inputLayout11,
            @NonNull TextInputLayout inputLayout12, @NonNull TextInputLayout inputLayout13,
            @NonNull TextInputLayout inputLayout14, @NonNull TextInputLayout inputLayout15,
            @NonNull TextInputLayout inputLayout16, @NonNull TextInputLayout inputLayout17,
            @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout constraintLayout1,
            @NonNull LinearLayout linearLayout10, @NonNull ConstraintLayout constraintLayout2,
            @NonNull RetailerTypefaceView typefaceView1, @NonNull ProgressImageView imageView7,
            @NonNull TextInputLayout inputLayout18, @NonNull ProgressImageView imageView8,
            @NonNull TextInputLayout inputLayout19, @NonNull ProgressImageView imageView9,
            @NonNull ProgressImageView imageView10, @NonNull TextInputLayout inputLayout20,
            @NonNull TextInputLayout inputLayout21, @NonNull RetailerTypefaceView typefaceView2,
            @NonNull ClickToSelectEditText clickSelectEditText, @NonNull ProgressImageView imageView11,
            @NonNull ProgressImageView imageView12, @NonNull TextInputLayout inputLayout22,
            @NonNull ProgressImageView imageView13, @NonNull ProgressImageView imageView14,
            @NonNull TextInputLayout inputLayout23, @NonNull TextInputLayout inputLayout24,
            @NonNull TextInputLayout inputLayout25, @NonNull TextInputLayout inputLayout26,
            @NonNull TextInputLayout inputLayout27, @NonNull TextInputLayout inputLayout28,
            @NonNull TextInputLayout inputLayout29, @NonNull TextInputLayout inputLayout30,
            @NonNull TextInputLayout inputLayout31, @NonNull TextInputLayout inputLayout32,
            @NonNull CheckBox checkBox3, @NonNull RetailerTypefaceView typefaceView3,
            @NonNull TextView textView7, @NonNull AppCompatButton button) {
        // rootView is stored first but is otherwise independent. No assignment here reads another
        // field, so the order of these assignments has no effect.
        this.rootView = rootView;
        this.inputLayout1 = inputLayout1;
        this.imageView1 = imageView1;
        this.editText1 = editText1;
        this.inputLayout2 = inputLayout2;
        this.checkBox1 = checkBox1;
        this.inputLayout3 = inputLayout3;
        this.recyclerView = recyclerView;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.datePickerEditText = datePickerEditText;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.imageView2 = imageView2;
        this.inputLayout6 = inputLayout6;
        this.imageView3 = imageView3;
        this.inputLayout7 = inputLayout7;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView4 = imageView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.inputLayout8 = inputLayout8;
        this.checkBox2 = checkBox2;
        this.selectionView = selectionView;
        this.linearLayout8 = linearLayout8;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.inputLayout9 = inputLayout9;
        this.inputLayout10 = inputLayout10;
        this.inputLayout11 = inputLayout11;
        this.inputLayout12 = inputLayout12;
        this.inputLayout13 = inputLayout13;
        this.inputLayout14 = inputLayout14;
        this.inputLayout15 = inputLayout15;
        this.inputLayout16 = inputLayout16;
        this.inputLayout17 = inputLayout17;
        this.linearLayout9 = linearLayout9;
        this.constraintLayout1 = constraintLayout1;
        this.linearLayout10 = linearLayout10;
        this.constraintLayout2 = constraintLayout2;
        this.typefaceView1 = typefaceView1;
        this.imageView7 = imageView7;
        this.inputLayout18 = inputLayout18;
        this.imageView8 = imageView8;
        this.inputLayout19 = inputLayout19;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.inputLayout20 = inputLayout20;
        this.inputLayout21 = inputLayout21;
        this.typefaceView2 = typefaceView2;
        this.clickSelectEditText = clickSelectEditText;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.inputLayout22 = inputLayout22;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.inputLayout23 = inputLayout23;
        this.inputLayout24 = inputLayout24;
        this.inputLayout25 = inputLayout25;
        this.inputLayout26 = inputLayout26;
        this.inputLayout27 = inputLayout27;
        this.inputLayout28 = inputLayout28;
        this.inputLayout29 = inputLayout29;
        this.inputLayout30 = inputLayout30;
        this.inputLayout31 = inputLayout31;
        this.inputLayout32 = inputLayout32;
        this.checkBox3 = checkBox3;
        this.typefaceView3 = typefaceView3;
        this.textView7 = textView7;
        // button is assigned last, matching its place as the final lookup and the final
        // constructor argument.
        this.button = button;
    }

    /**
     * Resolves each required child by ID under rootView and returns a new binding; it never
     * returns null. Instead it throws NullPointerException naming the first ID that could not be
     * found. Each call builds a separate object, so binding the same root twice gives two bindings
     * that share the same views. Every lookup walks the view tree, so binding once and reusing the
     * result avoids repeating 77 searches.
     */
    @NonNull
    public static PosAddVerifyAgentEkycBinding bind(@NonNull View rootView) {
        // id is declared before the nested lookups and updated before each one. When a lookup
        // yields null and control falls out of all the enclosing ifs, id still holds the ID that
        // failed, which the throw at the end relies on.
        int id;
        // Example: a root that lacks R.id.textView3 passes lookups 1 to 23, then id becomes
        // R.id.textView3 and the lookup returns null. Every enclosing if is skipped and the
        // exception names textView3, while textView4 and later views are never searched.
        id = R.id.inputLayout1;
        // findChildViewById searches the descendants of rootView. The declared type of the local
        // variable decides the cast, so a view that has the right ID but the wrong class throws
        // ClassCastException here instead of yielding null.
        TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
        // Each null check gates the next lookup. Because of this nesting, no path reaches the
        // constructor with a null view, which is what keeps every @NonNull field true.
        if (inputLayout1 != null) {
            id = R.id.imageView1;
            ProgressImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 != null) {
                id = R.id.editText1;
                TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
                if (editText1 != null) {
                    id = R.id.inputLayout2;
                    TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout2 != null) {
                        id = R.id.checkBox1;
                        CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
                        if (checkBox1 != null) {
                            id = R.id.inputLayout3;
                            TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout3 != null) {
                                // The RecyclerView found here is handed over as is. Any adapter or
                                // layout manager is left to whoever holds the binding.
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.inputLayout4;
                                    TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
                                    if (inputLayout4 != null) {
                                        id = R.id.inputLayout5;
                                        TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
                                        if (inputLayout5 != null) {
                                            id = R.id.datePickerEditText;
                                            DatePickerEditText datePickerEditText = ViewBindings.findChildViewById(rootView, id);
                                            if (datePickerEditText != null) {
                                                id = R.id.linearLayout1;
                                                LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                if (linearLayout1 != null) {
                                                    id = R.id.linearLayout2;
                                                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.linearLayout3;
                                                        LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (linearLayout3 != null) {
                                                            id = R.id.linearLayout4;
                                                            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (linearLayout4 != null) {
                                                                id = R.id.linearLayout5;
                                                                LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
                                                                if (linearLayout5 != null) {
                                                                    id = R.id.linearLayout6;
                                                                    LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (linearLayout6 != null) {
                                                                        id = R.id.linearLayout7;
                                                                        LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (linearLayout7 != null) {
                                                                            id = R.id.imageView2;
                                                                            ProgressImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageView2 != null) {
                                                                                id = R.id.inputLayout6;
                                                                                TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (inputLayout6 != null) {
                                                                                    id = R.id.imageView3;
                                                                                    ProgressImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageView3 != null) {
                                                                                        id = R.id.inputLayout7;
                                                                                        TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (inputLayout7 != null) {
                                                                                            id = R.id.textView1;
                                                                                            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView1 != null) {
                                                                                                id = R.id.textView2;
                                                                                                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView2 != null) {
                                                                                                    id = R.id.textView3;
                                                                                                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textView3 != null) {
                                                                                                        id = R.id.textView4;
                                                                                                        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textView4 != null) {
                                                                                                            id = R.id.imageView4;
                                                                                                            ProgressImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (imageView4 != null) {
                                                                                                                id = R.id.textView5;
                                                                                                                TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textView5 != null) {
                                                                                                                    id = R.id.textView6;
                                                                                                                    TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textView6 != null) {
                                                                                                                        id = R.id.inputLayout8;
                                                                                                                        TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (inputLayout8 != null) {
                                                                                                                            id = R.id.checkBox2;
                                                                                                                            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (checkBox2 != null) {
                                                                                                                                // A view class from the app's own package goes
                                                                                                                                // through the same lookup and cast as the platform
                                                                                                                                // widgets around it.
                                                                                                                                id = R.id.selectionView;
                                                                                                                                KYCSelectionView selectionView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (selectionView != null) {
                                                                                                                                    id = R.id.linearLayout8;
                                                                                                                                    LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (linearLayout8 != null) {
                                                                                                                                        id = R.id.imageView5;
                                                                                                                                        ProgressImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (imageView5 != null) {
                                                                                                                                            id = R.id.imageView6;
                                                                                                                                            ProgressImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (imageView6 != null) {
                                                                                                                                                id = R.id.inputLayout9;
                                                                                                                                                TextInputLayout inputLayout9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (inputLayout9 != null) {
                                                                                                                                                    id = R.id.inputLayout10;
                                                                                                                                                    TextInputLayout inputLayout10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (inputLayout10 != null) {
                                                                                                                                                        id = R.id.inputLayout11;
                                                                                                                                                        TextInputLayout inputLayout11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (inputLayout11 != null) {
                                                                                                                                                            id = R.id.inputLayout12;
                                                                                                                                                            TextInputLayout inputLayout12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (inputLayout12 != null) {
                                                                                                                                                                id = R.id.inputLayout13;
                                                                                                                                                                TextInputLayout inputLayout13 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (inputLayout13 != null) {
                                                                                                                                                                    id = R.id.inputLayout14;
                                                                                                                                                                    TextInputLayout inputLayout14 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (inputLayout14 != null) {
                                                                                                                                                                        id = R.id.inputLayout15;
                                                                                                                                                                        TextInputLayout inputLayout15 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (inputLayout15 != null) {
                                                                                                                                                                            id = R.id.inputLayout16;
                                                                                                                                                                            TextInputLayout inputLayout16 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (inputLayout16 != null) {
                                                                                                                                                                                id = R.id.inputLayout17;
                                                                                                                                                                                TextInputLayout inputLayout17 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (inputLayout17 != null) {
                                                                                                                                                                                    id = R.id.linearLayout9;
                                                                                                                                                                                    LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                                                        id = R.id.constraintLayout1;
                                                                                                                                                                                        ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (constraintLayout1 != null) {
                                                                                                                                                                                            id = R.id.linearLayout10;
                                                                                                                                                                                            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (linearLayout10 != null) {
                                                                                                                                                                                                id = R.id.constraintLayout2;
                                                                                                                                                                                                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (constraintLayout2 != null) {
                                                                                                                                                                                                    id = R.id.typefaceView1;
                                                                                                                                                                                                    RetailerTypefaceView typefaceView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (typefaceView1 != null) {
                                                                                                                                                                                                        id = R.id.imageView7;
                                                                                                                                                                                                        ProgressImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (imageView7 != null) {
                                                                                                                                                                                                            id = R.id.inputLayout18;
                                                                                                                                                                                                            TextInputLayout inputLayout18 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (inputLayout18 != null) {
                                                                                                                                                                                                                id = R.id.imageView8;
                                                                                                                                                                                                                ProgressImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (imageView8 != null) {
                                                                                                                                                                                                                    id = R.id.inputLayout19;
                                                                                                                                                                                                                    TextInputLayout inputLayout19 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (inputLayout19 != null) {
                                                                                                                                                                                                                        id = R.id.imageView9;
                                                                                                                                                                                                                        ProgressImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (imageView9 != null) {
                                                                                                                                                                                                                            id = R.id.imageView10;
                                                                                                                                                                                                                            ProgressImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (imageView10 != null) {
                                                                                                                                                                                                                                id = R.id.inputLayout20;
                                                                                                                                                                                                                                TextInputLayout inputLayout20 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (inputLayout20 != null) {
                                                                                                                                                                                                                                    id = R.id.inputLayout21;
                                                                                                                                                                                                                                    TextInputLayout inputLayout21 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (inputLayout21 != null) {
                                                                                                                                                                                                                                        id = R.id.typefaceView2;
                                                                                                                                                                                                                                        RetailerTypefaceView typefaceView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (typefaceView2 != null) {
                                                                                                                                                                                                                                            // ClickToSelectEditText comes from a separate
                                                                                                                                                                                                                                            // library package but is resolved in the same way. A
                                                                                                                                                                                                                                            // class mismatch in the layout surfaces as
                                                                                                                                                                                                                                            // ClassCastException at this assignment.
                                                                                                                                                                                                                                            id = R.id.clickSelectEditText;
                                                                                                                                                                                                                                            ClickToSelectEditText clickSelectEditText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (clickSelectEditText != null) {
                                                                                                                                                                                                                                                id = R.id.imageView11;
                                                                                                                                                                                                                                                ProgressImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (imageView11 != null) {
                                                                                                                                                                                                                                                    id = R.id.imageView12;
                                                                                                                                                                                                                                                    ProgressImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (imageView12 != null) {
                                                                                                                                                                                                                                                        id = R.id.inputLayout22;
                                                                                                                                                                                                                                                        TextInputLayout inputLayout22 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (inputLayout22 != null) {
                                                                                                                                                                                                                                                            id = R.id.imageView13;
                                                                                                                                                                                                                                                            ProgressImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (imageView13 != null) {
                                                                                                                                                                                                                                                                id = R.id.imageView14;
                                                                                                                                                                                                                                                                ProgressImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (imageView14 != null) {
                                                                                                                                                                                                                                                                    id = R.id.inputLayout23;
                                                                                                                                                                                                                                                                    TextInputLayout inputLayout23 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (inputLayout23 != null) {
                                                                                                                                                                                                                                                                        id = R.id.inputLayout24;
                                                                                                                                                                                                                                                                        TextInputLayout inputLayout24 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (inputLayout24 != null) {
                                                                                                                                                                                                                                                                            id = R.id.inputLayout25;
                                                                                                                                                                                                                                                                            TextInputLayout inputLayout25 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (inputLayout25 != null) {
                                                                                                                                                                                                                                                                                id = R.id.inputLayout26;
                                                                                                                                                                                                                                                                                TextInputLayout inputLayout26 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (inputLayout26 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.inputLayout27;
                                                                                                                                                                                                                                                                                    TextInputLayout inputLayout27 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (inputLayout27 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.inputLayout28;
                                                                                                                                                                                                                                                                                        TextInputLayout inputLayout28 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (inputLayout28 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.inputLayout29;
                                                                                                                                                                                                                                                                                            TextInputLayout inputLayout29 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (inputLayout29 != null) {
                                                                                                                                                                                                                                                                                                id = R.id.inputLayout30;
                                                                                                                                                                                                                                                                                                TextInputLayout inputLayout30 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (inputLayout30 != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.inputLayout31;
                                                                                                                                                                                                                                                                                                    TextInputLayout inputLayout31 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (inputLayout31 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.inputLayout32;
                                                                                                                                                                                                                                                                                                        TextInputLayout inputLayout32 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (inputLayout32 != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.checkBox3;
                                                                                                                                                                                                                                                                                                            CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (checkBox3 != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.typefaceView3;
                                                                                                                                                                                                                                                                                                                RetailerTypefaceView typefaceView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (typefaceView3 != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.textView7;
                                                                                                                                                                                                                                                                                                                    TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                                                                                                                                                        // This is the last lookup. When it finds a view,
                                                                                                                                                                                                                                                                                                                        // control reaches the only return statement in the
                                                                                                                                                                                                                                                                                                                        // method.
                                                                                                                                                                                                                                                                                                                        id = R.id.button;
                                                                                                                                                                                                                                                                                                                        AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (button != null) {
                                                                                                                                                                                                                                                                                                                            // rootView is cast to NestedScrollView only here,
                                                                                                                                                                                                                                                                                                                            // after all 77 lookups succeed. A root of a
                                                                                                                                                                                                                                                                                                                            // different class therefore passes every lookup and
                                                                                                                                                                                                                                                                                                                            // then fails with ClassCastException rather than the
                                                                                                                                                                                                                                                                                                                            // missing-view message.
                                                                                                                                                                                                                                                                                                                            return new PosAddVerifyAgentEkycBinding((NestedScrollView) rootView, inputLayout1, imageView1, editText1, inputLayout2, checkBox1, inputLayout3, recyclerView, inputLayout4, inputLayout5, datePickerEditText, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, imageView2, inputLayout6, imageView3, inputLayout7, textView1, textView2, textView3, textView4, imageView4, textView5, textView6, inputLayout8, checkBox2, selectionView, linearLayout8, imageView5, imageView6, inputLayout9, inputLayout10, inputLayout11, inputLayout12, inputLayout13, inputLayout14, inputLayout15, inputLayout16, inputLayout17, linearLayout9, constraintLayout1, linearLayout10, constraintLayout2, typefaceView1, imageView7, inputLayout18, imageView8, inputLayout19, imageView9, imageView10, inputLayout20, inputLayout21, typefaceView2, clickSelectEditText, imageView11, imageView12, inputLayout22, imageView13, imageView14, inputLayout23, inputLayout24, inputLayout25, inputLayout26, inputLayout27, inputLayout28, inputLayout29, inputLayout30, inputLayout31, inputLayout32, checkBox3, typefaceView3, textView7, button);
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when some lookup returned null. getResourceName turns the stored ID
        // into a name of the form package:type/entry, such as one ending in id/textView3. It
        // throws Resources.NotFoundException if rootView's resources do not know that ID.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no try block.
        // concat appends the resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates pos_add_verify_agent_ekyc and binds the result. parent may be null only when
     * attachToParent is false, because attaching calls parent.addView. A non-null parent with
     * attachToParent false still lets the inflater build layout params suited to that parent
     * without adding the view to it.
     */
    @NonNull
    public static PosAddVerifyAgentEkycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. bind needs that root, and attaching is handled below.
        View root = inflater.inflate(R.layout.pos_add_verify_agent_ekyc, parent, false);
        // With attachToParent true, root is added as the last child of parent, using the layout
        // params that inflate built from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing and bind throws, root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to NestedScrollView, so callers get
     * scroll-view methods without a cast. It returns the same instance on every call.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // This is the root that bind received and cast, not the parent passed to inflate.
        return rootView;
    }
}
