/*
 * Supplies phone-contact suggestions for an auto-complete field from the device contacts provider.
 * As the user types, the framework's filter calls runQueryOnBackgroundThread, and the cursor it
 * returns replaces the current one. newView inflates each row and bindView fills it through
 * getNameNumberPair, which convertToString also uses to build the text placed in the field when a
 * suggestion is picked.
 */
package com.zalmevex.apblib.merchant.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.cursoradapter.widget.CursorAdapter;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

public class ContactsAutoCompleteCursorAdapter extends CursorAdapter implements Filterable {


    private static final String TAG = ContactsAutoCompleteCursorAdapter.class.getSimpleName();

    private ContentResolver mContent;

    /**
     * Passing true asks CursorAdapter to requery automatically when the data under the cursor
     * changes; the content resolver is kept for the suggestion queries.
     */
    public ContactsAutoCompleteCursorAdapter(Context context,
                                             Cursor cursor) {
        super(context, cursor, true);
        mContent = context.getContentResolver();
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Pair<String, String> nameNumberPair = getNameNumberPair(cursor);
        ((TextView) view.findViewById(R.id.tv_item_phn_contact_number)).setText(nameNumberPair.second);
        ((TextView) view.findViewById(R.id.tv_item_phn_contact_name)).setText(nameNumberPair.first);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position );

    }

   
    /**
     * The number column must exist, since getColumnIndexOrThrow throws otherwise, while the name
     * column is optional. When the name is missing or empty the number doubles as the name, so a
     * row with no display name and number 12345 yields (12345, 12345).
     */
    public Pair<String, String> getNameNumberPair(Cursor cursor) {
        int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int numberColumnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
        String number = cursor.getString(numberColumnIndex);
        String name = number;
        if (nameColumnIndex != -1) {
            String tempName = cursor.getString(nameColumnIndex);
            if (!Util.isEmpty(tempName)) {
                name = tempName;
            }
        }
        return new Pair<>(name, number);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_phone_contact, parent, false);
        return view;
    }


    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // An empty constraint returns no cursor, so nothing is suggested until something is typed.
        if (Util.isEmpty(constraint.toString())) {
            return null;
        }
        // Matches phone rows of the Data table whose display name or number contains the typed
        // text; typing 98 binds %98% to both LIKE arguments. The text is bound as an argument
        // rather than spliced in, though a % or _ typed by the user still acts as a wildcard.
        String whereName = ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = ? AND ("
                + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ? OR "
                + ContactsContract.CommonDataKinds.Phone.DATA1 + " LIKE ? )";
        String[] whereNameParams = new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                "%" + constraint + "%", "%" + constraint + "%"};
        // A null projection returns every column, which getNameNumberPair needs; no sort order is
        // given.
        return mContent.query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Contacts.HAS_PHONE_NUMBER + " != 0 AND " + whereName,
                whereNameParams,
                null);
    }

    @Override
    public Cursor swapCursor(Cursor c) {
        return super.swapCursor( c);
    }

    @Override
    public String convertToString(Cursor cursor) {
        Pair<String, String> nameNumberPair = getNameNumberPair(cursor);
        // Produces, for example, Ann (12345), or 12345 (12345) when the name fell back to the
        // number.
        return String.format("%s (%s)", nameNumberPair.first, nameNumberPair.second);
    }
}
