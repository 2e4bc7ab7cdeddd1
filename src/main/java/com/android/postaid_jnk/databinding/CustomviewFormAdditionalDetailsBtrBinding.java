/*
 * Binds the views of the postpaid_customer_additional_details layout to typed final fields, so
 * callers can reach them without doing their own lookups. inflate builds the view tree and hands
 * its root to bind. bind looks up 36 required descendants by ID, one at a time. Only when every
 * lookup succeeds does it pass them, together with the root cast to CardView, to the private
 * constructor. The first lookup that returns null ends the search, and its ID becomes the message
 * of a NullPointerException, so a partly bound instance never exists.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.nonadhaarbutterfly.EmailVerifyOTPBtr;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomviewFormAdditionalDetailsBtrBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts the view it
   * receives to CardView before it is stored here.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first in bind under R.id.I1; the layout must declare this exact class or a subclass
   * at that ID for the assignment in bind to succeed.
   */
  @NonNull
  public final EmailVerifyOTPBtr emailVerifyOtp;

  /**
   * The three TextInputEditText fields are found under R.id.P1, R.id.Q1 and R.id.R1, in that
   * order, straight after emailVerifyOtp.
   */
  @NonNull
  public final TextInputEditText textInputEdit1;

  @NonNull
  public final TextInputEditText textInputEdit2;

  @NonNull
  public final TextInputEditText textInputEdit3;

  /**
   * editText1 to editText4 come from R.id.g2, h2, j2 and k2, while editText5 comes from R.id.Z1,
   * which bind looks up after k2.
   */
  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  /**
   * The six existingCount fields are looked up together, R.id.C3 through R.id.H3, although
   * inputLayout10 to inputLayout14 are declared between existingCountAirtel and existingCountBsnl.
   */
  @NonNull
  public final TextInputLayout existingCountAirtel;

  /**
   * inputLayout10 to inputLayout14 are the last TextInputLayouts bound, from R.id.c8, l8, b9, c9
   * and d9.
   */
  @NonNull
  public final TextInputLayout inputLayout10;

  @NonNull
  public final TextInputLayout inputLayout11;

  @NonNull
  public final TextInputLayout inputLayout12;

  @NonNull
  public final TextInputLayout inputLayout13;

  @NonNull
  public final TextInputLayout inputLayout14;

  @NonNull
  public final TextInputLayout existingCountBsnl;

  @NonNull
  public final TextInputLayout existingCountIdea;

  @NonNull
  public final TextInputLayout existingCountJio;

  @NonNull
  public final TextInputLayout existingCountMtnl;

  @NonNull
  public final TextInputLayout existingCountVodafone;

  /**
   * inputLayout7 to inputLayout9 come from R.id.Y7, Z7 and b8, and start the run of eight
   * TextInputLayouts that bind looks up after the spinners.
   */
  @NonNull
  public final TextInputLayout inputLayout7;

  @NonNull
  public final TextInputLayout inputLayout8;

  @NonNull
  public final TextInputLayout inputLayout9;

  /**
   * Looked up under R.id.y6, between the existingCount layouts and the spinners, matching its
   * position in the constructor.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The five spinners are bound in numeric order from R.id.m7, q7, x7, y7 and B7.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final Spinner spinner5;

  /**
   * The seven TextViews are the final lookups in bind, R.id.ba through R.id.bb; a missing one
   * still aborts the whole bind, even after every earlier view was found.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private so instances come only from bind or inflate, which guarantee every argument is
   * non-null. The parameter order differs from the field declaration order, with relativeLayout
   * and the spinners placed between existingCountVodafone and inputLayout7; the call in bind must follow
   * this parameter order exactly, since many arguments share a type and a swap would still
   * compile.
   */
  private CustomviewFormAdditionalDetailsBtrBinding(@NonNull CardView rootView,
      @NonNull EmailVerifyOTPBtr emailVerifyOtp, @NonNull TextInputEditText textInputEdit1,
      @NonNull TextInputEditText textInputEdit2, @NonNull TextInputEditText textInputEdit3,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4, @NonNull EditText editText5,
      @NonNull TextInputLayout existingCountAirtel, @NonNull TextInputLayout existingCountBsnl,
      @NonNull TextInputLayout existingCountIdea, @NonNull TextInputLayout existingCountJio,
      @NonNull TextInputLayout existingCountMtnl, @NonNull TextInputLayout existingCountVodafone,
      @NonNull RelativeLayout relativeLayout, @NonNull Spinner spinner1, @NonNull Spinner spinner2,
      @NonNull Spinner spinner3, @NonNull Spinner spinner4, @NonNull Spinner spinner5,
      @NonNull TextInputLayout inputLayout7, @NonNull TextInputLayout inputLayout8,
      @NonNull TextInputLayout inputLayout9, @NonNull TextInputLayout inputLayout10,
      @NonNull TextInputLayout inputLayout11, @NonNull TextInputLayout inputLayout12,
      @NonNull TextInputLayout inputLayout13, @NonNull TextInputLayout inputLayout14,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    // Plain field stores with no checks of their own; the non-null guarantee comes entirely from
    // bind, which rejects every null lookup first.
    this.rootView = rootView;
    this.emailVerifyOtp = emailVerifyOtp;
    this.textInputEdit1 = textInputEdit1;
    this.textInputEdit2 = textInputEdit2;
    this.textInputEdit3 = textInputEdit3;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.existingCountAirtel = existingCountAirtel;
    this.existingCountBsnl = existingCountBsnl;
    this.existingCountIdea = existingCountIdea;
    this.existingCountJio = existingCountJio;
    this.existingCountMtnl = existingCountMtnl;
    this.existingCountVodafone = existingCountVodafone;
    this.relativeLayout = relativeLayout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
    this.inputLayout7 = inputLayout7;
    this.inputLayout8 = inputLayout8;
    this.inputLayout9 = inputLayout9;
    this.inputLayout10 = inputLayout10;
    this.inputLayout11 = inputLayout11;
    this.inputLayout12 = inputLayout12;
    this.inputLayout13 = inputLayout13;
    this.inputLayout14 = inputLayout14;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the view bind received, already cast to CardView, so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static CustomviewFormAdditionalDetailsBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself. Inflating with true would return parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.postpaid_customer_additional_details, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root rather than parent keeps the lookups inside this layout, so a view
    // with the same ID elsewhere in parent cannot be picked up.
    return bind(root);
  }

  @NonNull
  public static CustomviewFormAdditionalDetailsBtrBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each lookup sets id, fetches the view and breaks out on null; running through the whole
    // block means all 36 views exist, and the method returns from inside it.
    missingId: {
      id = R.id.I1;
      // findChildViewById returns null when no descendant has the ID; the result is cast to the
      // declared type on assignment, so a view of the wrong class at a matching ID throws
      // ClassCastException instead of breaking out.
      EmailVerifyOTPBtr emailVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyOtp == null) {
        break missingId;
      }

      id = R.id.P1;
      TextInputEditText textInputEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit1 == null) {
        break missingId;
      }

      id = R.id.Q1;
      TextInputEditText textInputEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit2 == null) {
        break missingId;
      }

      id = R.id.R1;
      TextInputEditText textInputEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit3 == null) {
        break missingId;
      }

      // The EditText lookups run g2, h2, j2, k2 and then Z1, so a layout missing both h2 and Z1
      // reports h2.
      id = R.id.g2;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.h2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.j2;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.k2;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.Z1;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      // Start of the six existingCount lookups, C3 to H3, which feed the constructor right after
      // editText5.
      id = R.id.C3;
      TextInputLayout existingCountAirtel = ViewBindings.findChildViewById(rootView, id);
      if (existingCountAirtel == null) {
        break missingId;
      }

      id = R.id.D3;
      TextInputLayout existingCountBsnl = ViewBindings.findChildViewById(rootView, id);
      if (existingCountBsnl == null) {
        break missingId;
      }

      id = R.id.E3;
      TextInputLayout existingCountIdea = ViewBindings.findChildViewById(rootView, id);
      if (existingCountIdea == null) {
        break missingId;
      }

      id = R.id.F3;
      TextInputLayout existingCountJio = ViewBindings.findChildViewById(rootView, id);
      if (existingCountJio == null) {
        break missingId;
      }

      id = R.id.G3;
      TextInputLayout existingCountMtnl = ViewBindings.findChildViewById(rootView, id);
      if (existingCountMtnl == null) {
        break missingId;
      }

      id = R.id.H3;
      TextInputLayout existingCountVodafone = ViewBindings.findChildViewById(rootView, id);
      if (existingCountVodafone == null) {
        break missingId;
      }

      id = R.id.y6;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The spinner lookups run m7, q7, x7, y7 and B7; each is typed Spinner, so only a Spinner or
      // a subclass at that ID binds.
      id = R.id.m7;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.q7;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.x7;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.y7;
      Spinner spinner4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.B7;
      Spinner spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      // The eight TextInputLayout lookups, from Y7 to d9, follow the spinners, again matching the
      // parameter order.
      id = R.id.Y7;
      TextInputLayout inputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = R.id.Z7;
      TextInputLayout inputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout8 == null) {
        break missingId;
      }

      id = R.id.b8;
      TextInputLayout inputLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout9 == null) {
        break missingId;
      }

      id = R.id.c8;
      TextInputLayout inputLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout10 == null) {
        break missingId;
      }

      id = R.id.l8;
      TextInputLayout inputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout11 == null) {
        break missingId;
      }

      id = R.id.b9;
      TextInputLayout inputLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout12 == null) {
        break missingId;
      }

      id = R.id.c9;
      TextInputLayout inputLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout13 == null) {
        break missingId;
      }

      id = R.id.d9;
      TextInputLayout inputLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout14 == null) {
        break missingId;
      }

      // The TextView lookups come last; the declared type accepts any TextView subclass at these
      // IDs, such as a Button or an EditText.
      id = R.id.ba;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.ja;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Ba;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.Ca;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.Ja;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.Sa;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.bb;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout whose root is another type fails with
      // ClassCastException, and only after all the children were found.
      return new CustomviewFormAdditionalDetailsBtrBinding((CardView) rootView, emailVerifyOtp,
          textInputEdit1, textInputEdit2, textInputEdit3, editText1, editText2, editText3,
          editText4, editText5, existingCountAirtel, existingCountBsnl, existingCountIdea, existingCountJio,
          existingCountMtnl, existingCountVodafone, relativeLayout, spinner1, spinner2, spinner3, spinner4,
          spinner5, inputLayout7, inputLayout8, inputLayout9, inputLayout10, inputLayout11,
          inputLayout12, inputLayout13, inputLayout14, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7);
    }
    // Reached only through a break, so id is the ID of the failing lookup; for example, a null
    // result for R.id.Q1 leaves id equal to R.id.Q1, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers get either every required
    // view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
