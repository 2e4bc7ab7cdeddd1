/*
 * Binds the card_dbt_concent layout, a CardView holding a proceed button, a radio group with two
 * radio buttons, and two text views. Each inflate overload builds the tree and passes it to bind.
 * bind resolves all six children by ID before calling the private constructor, so a finished
 * binding never holds a null field. The first view that cannot be found ends the lookups and
 * causes a NullPointerException naming its ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CardDbtConcentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Like the other public fields, it is final and set once in the constructor, so it always
     * refers to the view found during bind.
     */
    @NonNull
    public final Button btnFragDbtconcentProceed;

    @NonNull
    public final RadioButton radioFragDbtconcentNo;

    @NonNull
    public final RadioButton radioFragDbtconcentYes;

    /**
     * The group and the two radio buttons are looked up as separate fields, so each of the three
     * IDs must be present in the layout.
     */
    @NonNull
    public final RadioGroup rgFragDbtconcentDbt;

    @NonNull
    public final TextView tvDbtconcentHeading;

    @NonNull
    public final TextView tvFragOnboardDbtNote;

    private CardDbtConcentBinding(
            @NonNull CardView rootView,
            @NonNull Button btnFragDbtconcentProceed,
            @NonNull RadioButton radioFragDbtconcentNo,
            @NonNull RadioButton radioFragDbtconcentYes,
            @NonNull RadioGroup rgFragDbtconcentDbt,
            @NonNull TextView tvDbtconcentHeading,
            @NonNull TextView tvFragOnboardDbtNote
    ) {
        this.rootView = rootView;
        this.btnFragDbtconcentProceed = btnFragDbtconcentProceed;
        this.radioFragDbtconcentNo = radioFragDbtconcentNo;
        this.radioFragDbtconcentYes = radioFragDbtconcentYes;
        this.rgFragDbtconcentDbt = rgFragDbtconcentDbt;
        this.tvDbtconcentHeading = tvDbtconcentHeading;
        this.tvFragOnboardDbtNote = tvFragOnboardDbtNote;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDbtConcentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDbtConcentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is given to the inflater only for layout params. The root is attached by addView
        // below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.card_dbt_concent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDbtConcentBinding bind(@NonNull View rootView) {
        // Keeps the last attempted ID so a break leaves the failing one for the exception message.
        int id;
        missingId:
        {
            // Order matters only for reporting: the button is checked first, so if it and the
            // heading are both missing, the button's ID is named.
            id = R.id.btn_frag_dbtconcent_proceed;
            Button btnFragDbtconcentProceed = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnFragDbtconcentProceed == null) {
                break missingId;
            }

            id = R.id.radio_frag_dbtconcent_no;
            RadioButton radioFragDbtconcentNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioFragDbtconcentNo == null) {
                break missingId;
            }

            id = R.id.radio_frag_dbtconcent_yes;
            RadioButton radioFragDbtconcentYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioFragDbtconcentYes == null) {
                break missingId;
            }

            id = R.id.rg_frag_dbtconcent_dbt;
            RadioGroup rgFragDbtconcentDbt = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgFragDbtconcentDbt == null) {
                break missingId;
            }

            id = R.id.tv_dbtconcent_heading;
            TextView tvDbtconcentHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDbtconcentHeading == null) {
                break missingId;
            }

            id = R.id.tv_frag_onboard_dbt_note;
            TextView tvFragOnboardDbtNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFragOnboardDbtNote == null) {
                break missingId;
            }

            // All six views were found, so the only remaining failure is the CardView cast, which
            // throws ClassCastException for another root type.
            return new CardDbtConcentBinding((CardView) rootView, btnFragDbtconcentProceed,
                    radioFragDbtconcentNo, radioFragDbtconcentYes, rgFragDbtconcentDbt,
                    tvDbtconcentHeading, tvFragOnboardDbtNote);
        }
        String missingId = "Missing required view with ID: ";
        // Resolving the name needs the root's Resources; the thrown message reads as the fixed
        // prefix followed by the full resource name of the missing ID.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
