/*
 * Binds the frag_case_detail layout to nineteen typed fields: eighteen children found by id, plus
 * dtHelpContainer, which is the RelativeLayout root itself. inflate builds the tree and passes it
 * to bind. bind checks the eighteen ids in a fixed order and creates the object through the
 * private constructor only when all are found; otherwise it throws and names the first missing id.
 * Callers then read getRoot and the public fields, and nothing is stored or changed after
 * construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Only bind creates instances, so every public field refers to a view inside the tree that getRoot
 * returns.
 */
public final class FragCaseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCaseDetailClose;

  @NonNull
  public final Button btnCaseDetailReopen;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root instead of looking it up,
   * so it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout dtHelpContainer;

  @NonNull
  public final FrameLayout fragContainerPast;

  @NonNull
  public final RecyclerView listCaseDetailConversation;

  @NonNull
  public final LinearLayout llCaseDetailBottom;

  @NonNull
  public final LinearLayout llCaseDetailDetails;

  @NonNull
  public final TextView tvCaseDetailBottomText;

  @NonNull
  public final TextView tvCaseDetailCaseNumber;

  @NonNull
  public final TextView tvCaseDetailCaseNumberTitle;

  @NonNull
  public final TextView tvCaseDetailCurrentStatus;

  @NonNull
  public final TextView tvCaseDetailCurrentStatusTitle;

  @NonNull
  public final TextView tvCaseDetailDescription;

  @NonNull
  public final TextView tvCaseDetailDescriptionTitle;

  @NonNull
  public final TextView tvCaseDetailNoComment;

  @NonNull
  public final TextView tvCaseDetailSubject;

  @NonNull
  public final TextView tvCaseDetailSubjectTitle;

  @NonNull
  public final TextView tvCaseDetailTXID;

  @NonNull
  public final TextView tvCaseDetailTXIDTitle;

  /**
   * Private; it only stores views that bind has already found and checks nothing itself.
   */
  private FragCaseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCaseDetailClose, @NonNull Button btnCaseDetailReopen,
      @NonNull RelativeLayout dtHelpContainer, @NonNull FrameLayout fragContainerPast,
      @NonNull RecyclerView listCaseDetailConversation, @NonNull LinearLayout llCaseDetailBottom,
      @NonNull LinearLayout llCaseDetailDetails, @NonNull TextView tvCaseDetailBottomText,
      @NonNull TextView tvCaseDetailCaseNumber, @NonNull TextView tvCaseDetailCaseNumberTitle,
      @NonNull TextView tvCaseDetailCurrentStatus,
      @NonNull TextView tvCaseDetailCurrentStatusTitle, @NonNull TextView tvCaseDetailDescription,
      @NonNull TextView tvCaseDetailDescriptionTitle, @NonNull TextView tvCaseDetailNoComment,
      @NonNull TextView tvCaseDetailSubject, @NonNull TextView tvCaseDetailSubjectTitle,
      @NonNull TextView tvCaseDetailTXID, @NonNull TextView tvCaseDetailTXIDTitle) {
    this.rootView = rootView;
    this.btnCaseDetailClose = btnCaseDetailClose;
    this.btnCaseDetailReopen = btnCaseDetailReopen;
    this.dtHelpContainer = dtHelpContainer;
    this.fragContainerPast = fragContainerPast;
    this.listCaseDetailConversation = listCaseDetailConversation;
    this.llCaseDetailBottom = llCaseDetailBottom;
    this.llCaseDetailDetails = llCaseDetailDetails;
    this.tvCaseDetailBottomText = tvCaseDetailBottomText;
    this.tvCaseDetailCaseNumber = tvCaseDetailCaseNumber;
    this.tvCaseDetailCaseNumberTitle = tvCaseDetailCaseNumberTitle;
    this.tvCaseDetailCurrentStatus = tvCaseDetailCurrentStatus;
    this.tvCaseDetailCurrentStatusTitle = tvCaseDetailCurrentStatusTitle;
    this.tvCaseDetailDescription = tvCaseDetailDescription;
    this.tvCaseDetailDescriptionTitle = tvCaseDetailDescriptionTitle;
    this.tvCaseDetailNoComment = tvCaseDetailNoComment;
    this.tvCaseDetailSubject = tvCaseDetailSubject;
    this.tvCaseDetailSubjectTitle = tvCaseDetailSubjectTitle;
    this.tvCaseDetailTXID = tvCaseDetailTXID;
    this.tvCaseDetailTXIDTitle = tvCaseDetailTXIDTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); without a parent, the root gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root rather than parent; a
    // parent that is given still supplies the root's layout params.
    View root = inflater.inflate(R.layout.frag_case_detail, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCaseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_case_detail_close;
      Button btnCaseDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (btnCaseDetailClose == null) {
        break missingId;
      }

      id = R.id.btn_case_detail_reopen;
      Button btnCaseDetailReopen = ViewBindings.findChildViewById(rootView, id);
      if (btnCaseDetailReopen == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is checked and nothing can break out at this
      // step; the cast throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout dtHelpContainer = (RelativeLayout) rootView;

      id = R.id.frag_container_past;
      FrameLayout fragContainerPast = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerPast == null) {
        break missingId;
      }

      id = R.id.list_case_detail_conversation;
      RecyclerView listCaseDetailConversation = ViewBindings.findChildViewById(rootView, id);
      if (listCaseDetailConversation == null) {
        break missingId;
      }

      id = R.id.ll_case_detail_bottom;
      LinearLayout llCaseDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (llCaseDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_case_detail_details;
      LinearLayout llCaseDetailDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCaseDetailDetails == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_bottom_text;
      TextView tvCaseDetailBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailBottomText == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_case_number;
      TextView tvCaseDetailCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailCaseNumber == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_case_number_title;
      TextView tvCaseDetailCaseNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailCaseNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_current_status;
      TextView tvCaseDetailCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_current_status_title;
      TextView tvCaseDetailCurrentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailCurrentStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_description;
      TextView tvCaseDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_description_title;
      TextView tvCaseDetailDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_no_comment;
      TextView tvCaseDetailNoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailNoComment == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_subject;
      TextView tvCaseDetailSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailSubject == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_subject_title;
      TextView tvCaseDetailSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailSubjectTitle == null) {
        break missingId;
      }

      // Upper-case parts of ids survive the camel-casing, so tv_case_detail_TX_ID maps to
      // tvCaseDetailTXID and tv_case_detail_TX_ID_title maps to tvCaseDetailTXIDTitle.
      id = R.id.tv_case_detail_TX_ID;
      TextView tvCaseDetailTXID = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailTXID == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_TX_ID_title;
      TextView tvCaseDetailTXIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseDetailTXIDTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragCaseDetailBinding((RelativeLayout) rootView, btnCaseDetailClose,
          btnCaseDetailReopen, dtHelpContainer, fragContainerPast, listCaseDetailConversation,
          llCaseDetailBottom, llCaseDetailDetails, tvCaseDetailBottomText, tvCaseDetailCaseNumber,
          tvCaseDetailCaseNumberTitle, tvCaseDetailCurrentStatus, tvCaseDetailCurrentStatusTitle,
          tvCaseDetailDescription, tvCaseDetailDescriptionTitle, tvCaseDetailNoComment,
          tvCaseDetailSubject, tvCaseDetailSubjectTitle, tvCaseDetailTXID, tvCaseDetailTXIDTitle);
    }
    // id is the last value assigned before the break; if both list_case_detail_conversation and
    // tv_case_detail_subject are absent, the earlier lookup wins and the message names
    // list_case_detail_conversation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
