/*
 * Picks a phone contact through a headless fragment. newInstance attaches the fragment to the
 * given activity and stores the success and failure callbacks. pickContact then either launches
 * the system phone picker or first asks for READ_CONTACTS, and a grant re-enters pickContact. The
 * chosen row is read into a PickedContact, while caught exceptions and permission denials go to
 * onFailure rather than being thrown.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.contactpicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ContactPicker : Fragment() {

    /**
     * Set by newInstance before use; being lateinit, a ContactPicker built any other way throws on
     * its first callback.
     */
    private lateinit var onContactPicked: (PickedContact) -> Unit
    private lateinit var onFailure: (Throwable) -> Unit
    private val pickContactRequestCode = 23
    private var permissionRequestCode: Int = 0

    companion object {
        /**
         * @param activity the Activity that will start the contact picker
         * @param onContactPicked the function that will be executed when a contact is picked
         */
        fun newInstance(activity: FragmentActivity,
                        onContactPicked: (PickedContact) -> Unit,
                        onFailure: (Throwable) -> Unit): ContactPicker? {
            // commit() is applied asynchronously, so the fragment may not be attached when this
            // returns. pickContact calls requireContext, which throws until it is, and that
            // exception goes to onFailure.
            try {
                val helperFragment = ContactPicker()
                helperFragment.onContactPicked = onContactPicked
                helperFragment.onFailure = onFailure
                val manager = activity.supportFragmentManager
                manager.beginTransaction().add(helperFragment, "ContactPicker").commit()
                return helperFragment
            } catch (e: Exception) {
                onFailure(e)
            }
            return null
        }
    }

    private fun hasContactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestContactsPermission() {
        // Prompts only when the permission is not already granted, and the answer arrives in
        // onRequestPermissionsResult.
        if (!hasContactsPermission()) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                permissionRequestCode
            )
        }
    }

    fun pickContact() {
        try {
            if (hasContactsPermission()) {
                val i = Intent()
                // Picking from the phone-number data URI returns a row of that table, which is why
                // onActivityResult can read its NUMBER and DISPLAY_NAME columns.
                i.data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                i.action = Intent.ACTION_PICK
                startActivityForResult(i, pickContactRequestCode)
            } else {
                requestContactsPermission()
            }
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a cancelled pick, is ignored without calling either callback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickContactRequestCode) {
                var cursor: Cursor? = null
                try {
                    val number: String?
                    val name: String?
                    var contactUri = data?.data as Uri
                    // With no activity or resolver, or a null query result, the method returns
                    // without a callback.
                    cursor = activity?.contentResolver?.query(contactUri, null, null, null, null)
                        ?: return

                    cursor.moveToFirst()
                    val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    number = cursor.getString(column)
                    name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                    cursor.close()
                    // A null number makes !! throw, and the catch below turns that into onFailure;
                    // the cursor is closed before either callback.
                    onContactPicked(PickedContact(number!!, name))
                } catch (e: Exception) {
                    onFailure(e)
                    if (cursor != null) cursor.close()
                }
            } else {
                onFailure(Throwable("read contacts permission denied, please go to app setting and give contacts permission."))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the stored callbacks, across configuration changes such
        // as rotation.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No view: the fragment exists only to own the permission request and the activity result.
        return null
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as when the request is interrupted, counts as a denial.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact()
        } else {
            onFailure(Throwable("read contacts permission denied, please go to app setting and give contacts permission."))
        }
    }
}
