/*
 * Writes one new contact through the contacts provider. An empty raw contact row is inserted
 * first, and its id links each Data row that follows. The name, mobile phone and work e-mail rows
 * are added only for non-empty strings. Any exception makes the method return false and leaves
 * rows that were already inserted in place.
 */
package com.lorroza.crazycall.storage;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactSaver {
	
	// Inserts a raw contact with an optional name, phone number and e-mail address
	public boolean saveContact(Context context, String name, String phoneNum, String email) {
		try {
			ContentValues values = new ContentValues();
			// Empty values create a raw contact with no account columns; the returned Uri ends
			// with the new row id, which parseId reads.
			Uri contactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
			long contactId = ContentUris.parseId(contactUri);
			// "".equals(null) is false, so a null argument passes this check just like a non-empty
			// one.
			if(!"".equals(name)) {
				// The same ContentValues is reused, so clearing it keeps the previous row's
				// columns out of this insert.
				values.clear();
				values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
				values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
				values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
				context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
			}
			if(!"".equals(phoneNum)) {
				values.clear();
				values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
				values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
				values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNum);
				values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
				context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
			}
			if(!"".equals(email)) {
				values.clear();
				values.put(ContactsContract.Data.RAW_CONTACT_ID, contactId);
				values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
				values.put(ContactsContract.CommonDataKinds.Email.DATA, email);
				values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
				context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
			}
		} catch (Exception ex) {
			return false;
		}
		
		return true;
	}
}
