/*
 * Shows one row per document, letting the user attach files up to that document's limit, preview
 * or remove pending attachments, and start an upload. Pending rows show up to three thumbnails,
 * info and error text, and add and upload buttons. The add button follows the attachment count and
 * the upload button follows the files not yet uploaded. Every tap records its row in
 * mClickedPosition, checks storage permission for the running Android version, then calls the
 * click handler. The host later reports a picked file or an upload outcome through
 * updateThumbPreview and updateUploadResult, and both act on that stored row.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retdocs.presentation.customview.ThumbWithTickView;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.DocListVH> {
    private final Activity mContext;
    private final DocItemClickHandler mDocClickhandler;
    private List<RetDocDetailItem> mDocList = new ArrayList<>();
    /**
     * Adapter position of the last tapped row, -1 before any tap. updateThumbPreview,
     * updateUploadResult and deleteItem all use this row, so they assume a tap has happened and
     * the list has not shifted since.
     */
    private int mClickedPosition = -1;
    public DocListAdapter(Activity context, DocItemClickHandler handler){
        mContext = context;
        mDocClickhandler = handler;
    }

    @Override
    public DocListAdapter.DocListVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.ret_doc_list_item, viewGroup, false);
        return new DocListVH(itemView);
    }

    @Override
    public void onBindViewHolder(DocListAdapter.DocListVH docListVH, int i) {
        RetDocDetailItem item = mDocList.get(i);
        String docLabel = item.getDocLabel();
        CharSequence title;
        // Mandatory documents get a red superscript asterisk after the label, rendered through
        // Html.fromHtml.
        if(item.getMandatory()){
            StringBuilder bulder = new StringBuilder();
            bulder.append(docLabel);
            bulder.append("<font color='#e91e22'><sup><small>*</small></sup></font>");
            title = Html.fromHtml(bulder.toString());
        }else{
            title = docLabel;
        }

        docListVH.mDocTitle.setText(title);
        handleUploadStatusVisibility(docListVH.mDocStatus, item);

        // A row that is not pending collapses its whole attachment group. Only pending rows rebind
        // thumbnails and buttons, so values left in a recycled holder stay hidden rather than
        // reset.
        if(!item.isPending()){
            docListVH.mGroupUploadedRemove.setVisibility(View.GONE);
        }else{
            docListVH.mGroupUploadedRemove.setVisibility(View.VISIBLE);
            docListVH.mDocInfo.setText(item.getInfo());
            docListVH.mDocError.setText(item.getErrorMessage());
            // Only the first three attachments have slots; any further ones are not shown.
            handleThumbVisibility(docListVH.mDocThumb1, item.getDataThumbList(), 0);
            handleThumbVisibility(docListVH.mDocThumb2, item.getDataThumbList(), 1);
            handleThumbVisibility(docListVH.mDocThumb3, item.getDataThumbList(), 2);
            handleUploadVisibility(docListVH.mDocUpload, item);
            handleAddAttachVisibility(docListVH.mDocAdd, item);
        }
    }

    /**
     * position is an index into the thumbnail list, not a row position. The row refreshed is the
     * last tapped one, which is the row whose menu opened the dialog. An index past the end is
     * ignored.
     */
    private void deleteItem(RetDocDetailItem item, int position){
        List<RetDocDetailItem.ThumbData> thumbList = item.getDataThumbList();
        if(position < thumbList.size()){
            thumbList.remove(position);
            notifyItemChanged(mClickedPosition);
        }
    }

    /**
     * Resolves each attachment not yet uploaded to a File, trying getRealPathFromURI first and
     * getPath as the fallback. If both return null, new File(null) throws a NullPointerException;
     * the catch shows a toast and skips that attachment. The result can therefore be shorter than
     * the pending count. onBindViewHolder reaches this through handleUploadVisibility, so
     * resolution and any toast repeat on every bind.
     */
    private List<File> getFilesToBeUploaded(RetDocDetailItem item){
        List<File> fileList = new ArrayList<>();

        for (RetDocDetailItem.ThumbData itemData : item.getDataThumbList()) {
            if(!itemData.isThumbUploaded()) {
                try {
                    String path = Util.getRealPathFromURI(mContext, itemData.getUri());
                    if(path == null){
                        path = Util.getPath(mContext, itemData.getUri());
                    }
                    File file = new File(path);
                    fileList.add(file);
                }catch (Exception ex){
                    Util.showToastS(mContext.getString(R.string.cannot_create_file));
                }
            }
        }
        return fileList;
    }

    private void handleAddAttachVisibility(ImageView imageView, RetDocDetailItem item){
        // Enabled while the count is below the limit; for example 2 of 3 allows one more. A null
        // item disables the button.
        if(item != null && item.getThumbCount() < item.getMaxNumber()){
            imageView.setEnabled(true);
        }else{
            imageView.setEnabled(false);
        }
    }

    private void handleThumbVisibility(ThumbWithTickView imageView, List<RetDocDetailItem.ThumbData> itemList, int index){
        RetDocDetailItem.ThumbData thumbData = null;
        if(index < itemList.size()) {
             thumbData = itemList.get(index);
        }
        if(thumbData == null){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            // Type 101 loads the attachment itself, with a placeholder while it loads; any other
            // type shows the generic document icon.
            if(thumbData.getThumbType() == 101){
                Picasso.get().load(thumbData.getUri()).placeholder(R.drawable.icon_thumb_coming_soon)
                        .into(imageView.getThumbView());
            }else{
                Picasso.get().load(R.drawable.ic_default_doc).into(imageView.getThumbView());
            }

            // The tick marks attachments already uploaded; showMenuOptions also opens no menu for
            // these.
            if(thumbData.isThumbUploaded()){
                imageView.setTick(true);
            }else{
                imageView.setTick(false);
            }
        }
    }

    private void handleUploadStatusVisibility(TextView statusView, RetDocDetailItem item){
        // Documents never uploaded, or uploaded in this session, show no status text. Otherwise
        // the status text is coloured by status code, and codes outside 1 to 4 keep the grey
        // default.
        if(item.isNeverUploaded() || item.isUploadedNow()){
            statusView.setText("");
        }else {
            statusView.setText(item.getUploadStatus());
            int colorId = R.color.tv_color_grey1;
            switch (item.getDocStatusCode()){
                case 4:
                    colorId = R.color.color_accepted_doc;
                    break;
                case 2:
                    colorId = R.color.color_rejected_doc;
                    break;
                case 3:
                    colorId = R.color.color_under_review_doc;
                    break;
                case 1:
                    colorId = R.color.color_expired_doc;
                    break;
            }
            statusView.setTextColor(mContext.getResources().getColor(colorId));
        }
    }

    private void handleUploadVisibility(ImageView imageView, RetDocDetailItem item){
        List<File> toBeUploadedFiles = getFilesToBeUploaded(item);
        // The upload button is enabled only when at least one pending attachment resolved to a
        // file.
        if(toBeUploadedFiles.size() > 0){
            imageView.setEnabled(true);
        }else{
            imageView.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return mDocList == null ? 0 : mDocList.size();
    }

    /**
     * A mandatory document passes only when its uploaded-now flag is set, so one uploaded before
     * this session still blocks. An empty list returns true.
     */
    public boolean isAllMandatoryUploaded(){
        for (RetDocDetailItem item: mDocList) {
            if(item.getMandatory() && !item.isUploadedNow()){
                return false;
            }
        }

        return true;
    }

     /**
      * Copies the entries into the adapter's own list, so later changes to the caller's list are
      * not seen, then redraws every row.
      */
     void updateList(List<RetDocDetailItem> itemList){
        mDocList.clear();
        mDocList.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Adds the chosen file to the last tapped row; before any tap, the -1 position makes get
     * throw.
     */
    void updateThumbPreview(int type, Uri pathUri){
        RetDocDetailItem item = mDocList.get(mClickedPosition);
        item.setThumb(pathUri, type);
        notifyItemChanged(mClickedPosition);
    }

    void updateUploadResult(UploadResultItem uploadResultItem){
        RetDocDetailItem item = mDocList.get(mClickedPosition);
        // On success the item gets setAllUploaded and the uploaded-now flag, which blanks its
        // status text and lets isAllMandatoryUploaded pass for it. On failure only the description
        // is stored as the row's error text.
        if(uploadResultItem.isSuccess()){
            item.setAllUploaded();
            item.setUploadedNow(true);
        }else {
            item.setErrorMessage(uploadResultItem.getDescription());
        }
        notifyItemChanged(mClickedPosition);
    }

    public interface DocItemClickHandler{
         void onAttachClicked(Boolean isOnlyCamera);
         void onUploadClicked(List<File> fileContentList, String docId);
    }

    /**
     * Holds one row's views. All five tappable views share this listener, and handleViewClick
     * picks the action by view id.
     */
    class DocListVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView mDocTitle;
        TextView mDocError;
        TextView mDocInfo;
        TextView mDocStatus;
        ImageView mDocAdd;
        ThumbWithTickView mDocThumb1;
        ThumbWithTickView mDocThumb2;
        ThumbWithTickView mDocThumb3;
        ImageView mDocUpload;
        View mGroupUploadedRemove;

        public DocListVH(View itemView) {
            super(itemView);
            mDocTitle = itemView.findViewById(R.id.tv_doc_title);
            mDocError = itemView.findViewById(R.id.tv_doc_error);
            mDocInfo = itemView.findViewById(R.id.tv_doc_info);
            mDocStatus = itemView.findViewById(R.id.tv_doc_status);
            mDocAdd = itemView.findViewById(R.id.iv_add_doc);
            mDocThumb1 = itemView.findViewById(R.id.iv_thumb_1);
            mDocThumb2 = itemView.findViewById(R.id.iv_thumb_2);
            mDocThumb3 = itemView.findViewById(R.id.iv_thumb_3);
            mDocUpload = itemView.findViewById(R.id.iv_doc_upload);
            mGroupUploadedRemove = itemView.findViewById(R.id.group_doc_uploaded);

            mDocAdd.setOnClickListener(this);
            mDocThumb1.setOnClickListener(this);
            mDocThumb2.setOnClickListener(this);
            mDocThumb3.setOnClickListener(this);
            mDocUpload.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row is recorded before the permission check, so even a tap that only triggers a
            // permission request changes the target of later updates.
            mClickedPosition = getAdapterPosition();
            // Android 13 and later skip the storage check, Android 11 and 12 need read access, and
            // older versions need write access. When permission is missing, the request is shown
            // and the tap is not acted on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    handleViewClick(view);
                }else{
                    if (PermissionUtil.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        handleViewClick(view);
                    }else{
                        PermissionUtil.getPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getString(R.string.explain_storage_permission));

                    }
                }
            }else {
                if (PermissionUtil.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    handleViewClick(view);
                }else{
                    PermissionUtil.getPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string.explain_storage_permission));

                }
            }
        }
    }

    private void handleViewClick(View view){
        RetDocDetailItem item = mDocList.get(mClickedPosition);
        // Clears any earlier error text in the model; the screen updates on the next bind of this
        // row.
        item.setErrorMessage("");
        String docTitle = item.getDocLabel();
        if(view.getId() == R.id.iv_add_doc){
            if(item.getThumbCount() < item.getMaxNumber()){
                // Camera-only mode depends on the label, compared case-insensitively against three
                // fixed titles. For example, "Shop Board" yields true and any other label yields
                // false.
                mDocClickhandler.onAttachClicked(docTitle.equalsIgnoreCase("flange")
                        || docTitle.equalsIgnoreCase("wall compliance unit")
                        || docTitle.equalsIgnoreCase("shop board"));
            }else{
                Util.showToastS(mContext.getString(R.string.max_image_reached));
            }
        }else if(view.getId() == R.id.iv_doc_upload){
            // The handler is called even if no attachment resolved and the list is empty.
            mDocClickhandler.onUploadClicked(getFilesToBeUploaded(item), item.getDocID());
        }else if(view.getId() == R.id.iv_thumb_1){
            showMenuOptions(view, item, 0);
        }else if(view.getId() == R.id.iv_thumb_2){
            showMenuOptions(view, item, 1);
        }else if(view.getId() == R.id.iv_thumb_3){
            showMenuOptions(view, item, 2);
        }
    }

    private void previewItem(Uri uri){
        Util.openFile(mContext, uri);
    }

    private void showConfirmationDialog(RetDocDetailItem item, int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.sure_to_remove));
        // Removal happens only after Yes; both buttons close the dialog first.
        builder.setPositiveButton("Yes", (dialog, which) -> {dialog.dismiss(); deleteItem(item, position);});
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();
    }

    @SuppressLint("RestrictedApi")
    private void showMenuOptions(View view, RetDocDetailItem item, int thumbPosition){
        // A hidden slot has no attachment behind it, so the index lookup below runs only for
        // visible thumbnails.
        if(view.getVisibility() != View.VISIBLE) return;

        List<RetDocDetailItem.ThumbData> thumbDataList = item.getDataThumbList();
        // Uploaded attachments get no menu, so they can be neither previewed nor removed here.
        if(!thumbDataList.get(thumbPosition).isThumbUploaded()) {
            PopupMenu popupMenu = new PopupMenu(mContext, view);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if(menuItem.getItemId() == R.id.album_overflow_delete){
                        showConfirmationDialog(item, thumbPosition);
                    }else if(menuItem.getItemId() == R.id.album_overflow_preview){
                        previewItem(thumbDataList.get(thumbPosition).getUri());
                    }
                    return true;
                }
            });
            popupMenu.inflate(R.menu.album_overflow_menu);


            // Force the popup to show menu icons via the hidden popup helper
            try {
                // This relies on PopupMenu internals. If the field or method is absent, the
                // exception is dropped and the menu shows without icons.
                Field field = PopupMenu.class.getDeclaredField("mPopup");
                field.setAccessible(true);
                Object menuPopupHelper = field.get(popupMenu);
                Class<?> classPopupHelper = menuPopupHelper.getClass();
                Method setForceIcons = classPopupHelper.getDeclaredMethod(
                        "setForceShowIcon", boolean.class);
                setForceIcons.invoke(menuPopupHelper, true);
            } catch (Exception e) {}

            popupMenu.show();

        }
    }
}
