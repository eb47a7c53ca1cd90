/*
 * Fills a list with two sections, the favorites first and then all contacts: a position below
 * favorites.size() picks a favorite, and any later position picks contacts[position -
 * favorites.size()]. The constructor groups contacts by the first letter of their sort key and
 * gives the alphabet bar the first index of each letter. getView binds a reused row through
 * ContactViewHolder. It shows headers where a section starts and hides the badge of a row that
 * repeats the previous contact id. It also starts a PhotoLoadTask, whose ContactPhotoBinder sets
 * the photo later. Each star gets a FavoriteClickListener, which changes the favorites list shared
 * with this adapter.
 */
package com.lorroza.crazycall.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.QuickContactBadge;
import android.widget.TextView;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.bean.ContactInfo;
import com.lorroza.crazycall.database.LocationLookup;
import com.lorroza.crazycall.ui.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ContactAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * contacts and favorites are package-visible so FavoriteClickListener can read and change
     * them, and favorites can grow or shrink while the list is shown.
     */
    List<ContactInfo> contacts;
    List<ContactInfo> favorites;
    final QuickAlphabeticBar alphaBar;
    /**
     * Maps a section letter, or "#", to the index in contacts of its first entry, not to a list
     * position, since favorites are not counted. Example: sort keys "an", "al", "bo" give {A=0,
     * B=2}.
     */
    private HashMap<String, Integer> alphaIndexer;
    private String[] sections;
    /**
     * Holds only the task started by the latest getView call.
     */
    private PhotoLoadTask photoTask;
    private Handler handler;

    public ContactAdapter(Context context, List<ContactInfo> contacts, List<ContactInfo> favorites, QuickAlphabeticBar alphaBar) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Null lists become empty ones so getCount, getItem and getView can always call size().
        this.contacts = contacts != null ? contacts: new ArrayList<ContactInfo>();
        this.favorites = favorites != null ? favorites: new ArrayList<ContactInfo>();
        this.alphaBar = alphaBar;
        this.alphaIndexer = new HashMap<String, Integer>();
        this.sections = new String[this.contacts.size()];
        this.handler = new Handler();

        // Only the first index seen for each letter is kept, so when contacts are grouped by
        // letter each entry marks where its group starts.
        for (int i = 0; i < this.contacts.size(); i++) {
            String ch = sectionOf(this.contacts.get(i).getSortKey());
            if (!this.alphaIndexer.containsKey(ch)) {
                this.alphaIndexer.put(ch, Integer.valueOf(i));
            }
        }

        Set<String> sectionLetters = this.alphaIndexer.keySet();
        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        Collections.sort(sectionList);
        // Replaces the array sized by contacts.size() with one entry per distinct section, sorted
        // in string order, so "#" comes before "A".
        this.sections = new String[sectionList.size()];
        sectionList.toArray(this.sections);
        // alphaBar must not be null here.
        alphaBar.setAlphaIndexer(this.alphaIndexer);
    }

    /**
     * Returns the upper-cased first non-blank character when it is an ASCII letter, and "#"
     * otherwise. Example: " wang" gives "W", "3com" gives "#", and null or blank gives "#".
     */
    private String sectionOf(String sortKey) {
        return sortKey == null ? "#" : sortKey.trim().length() == 0 ? "#" : Pattern.compile("^[A-Za-z]+$").matcher(sortKey.trim().substring(0, 1).charAt(0) + "").matches() ? (sortKey.trim().substring(0, 1).charAt(0) + "").toUpperCase() : "#";
    }

    public final Drawable toGrayscale(Drawable drawableIn) {
        // mutate() comes first so the gray filter applies to this drawable and not to the state
        // shared by every drawable loaded from the same resource.
        drawableIn.mutate();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        drawableIn.setColorFilter(filter);

        return drawableIn;
    }

    @Override
    public int getCount() {
        // The two sections are counted separately, so a contact that is also a favorite takes two
        // rows.
        return contacts.size() + favorites.size();
    }

    @Override
    public Object getItem(int position) {
        return position < favorites.size() ? favorites.get(position) : contacts.get(position - favorites.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ContactViewHolder holder;
        String name = null;
        String number = null;
        boolean isStar = false;
        if (view == null){
            view = inflater.inflate(R.layout.layout_contact_item, null);
            holder = new ContactViewHolder();
            holder.badge = (QuickContactBadge) view.findViewById(R.id.contact_quickcontact);
            holder.header = (TextView) view.findViewById(R.id.contact_header);
            holder.nameView = (TextView) view.findViewById(R.id.contact_name);
            holder.numberView = (TextView) view.findViewById(R.id.contact_number);
            holder.locationView = (TextView) view.findViewById(R.id.contact_location);
            holder.favoriteIcon = (ImageView) view.findViewById(R.id.contact_favorite);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder) view.getTag();
        }
        ContactInfo contact;
        // Negative for favorite rows. Example: with 3 favorites, position 5 gives contactIndex 2.
        final int contactIndex = position - favorites.size();
        //favorite contacts
        if (position < favorites.size()) {
            contact = favorites.get(position);
            name = contact.getName();
            number = contact.getPhone();
            isStar = contact.isChecked();
        } else {
            contact = contacts.get(contactIndex);
            name = contact.getName();
            number = contact.getPhone();
            isStar = contact.isChecked();
        }
        holder.nameView.setText(name);
        holder.numberView.setText(number);
        holder.locationView.setText(LocationLookup.getInstance().getLocation(number));
        // The badge opens the contact through its lookup URI, built from the id and the lookup key.
        final Uri contactUri = ContactsContract.Contacts.getLookupUri(contact.getId(), contact.getLookupKey());
        holder.badge.assignContactUri(contactUri);

        // In the favorites section the star shows only when the contact is checked. In the
        // contacts section it shows only when the contact is unchecked. The selection always
        // mirrors the checked flag.
        if (position < favorites.size()) {
            if (isStar) {
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                holder.favoriteIcon.setSelected(isStar);
            } else {
                holder.favoriteIcon.setSelected(isStar);
                holder.favoriteIcon.setVisibility(View.GONE);
            }
        } else {
            if (isStar) {
                holder.favoriteIcon.setSelected(isStar);
                holder.favoriteIcon.setVisibility(View.GONE);
            } else {
                holder.favoriteIcon.setVisibility(View.VISIBLE);
                holder.favoriteIcon.setSelected(isStar);
            }
        }
        // Within favorites the badge is hidden when the row before has the same contact id, so
        // consecutive entries for one contact show a single badge.
        if (position > 0 && position < favorites.size()) {
            if (contact.getId() == favorites.get(position - 1).getId()) {
                holder.badge.setVisibility(View.INVISIBLE);
            } else {
                holder.badge.setVisibility(View.VISIBLE);
            }
        } else {
            holder.badge.setVisibility(View.VISIBLE);
        }
        // The same check for the contacts section. On favorite rows contactIndex is negative, so
        // neither branch runs and the badge keeps its setting from above.
        if (contactIndex > 0) {
            if (contact.getId() == contacts.get(contactIndex - 1).getId()) {
                holder.badge.setVisibility(View.INVISIBLE);
            } else {
                holder.badge.setVisibility(View.VISIBLE);
            }
        } else if (contactIndex >= 0) {
            holder.badge.setVisibility(View.VISIBLE);
        }
        // Tags the badge with the contact id so a late photo result can tell whether this row
        // still shows the same contact.
        holder.badge.setTag(contact.getId());
        // The gray placeholder replaces any photo left from the contact this reused row showed
        // before.
        Drawable drawable = context.getResources().getDrawable(R.drawable.default_photo);
        holder.badge.setImageDrawable(toGrayscale(drawable));
        // A new task is created on every bind, and earlier tasks for a reused row keep running.
        // The binder's tag check discards their results.
        photoTask = new PhotoLoadTask(this, context, new ContactPhotoBinder(this, holder, contact));
        // A zero photo id skips loading and shows the plain default photo. getPhotoId() must not
        // be null.
        if (0L != contact.getPhotoId().longValue()) {
            photoTask.execute(new ContactInfo[]{contact});
        } else {
            holder.badge.setImageResource(R.drawable.default_photo);
        }

        // Only the first favorite gets the favorites header. In the contacts section a header
        // appears where the letter differs from the previous contact's. The first contact is
        // compared with " ", which sectionOf never returns, so it always gets a header.
        if (position < favorites.size()) {
            if (position == 0) {
                holder.header.setVisibility(View.VISIBLE);
                holder.header.setText(context.getString(R.string.header_favorite));
            } else {
                holder.header.setVisibility(View.GONE);
            }
        } else if (position >= favorites.size()) {
            String currentSection = sectionOf(contact.getSortKey());
            String previousSection = contactIndex > 0 ? sectionOf(contacts.get(contactIndex - 1).getSortKey()) : " ";
            if (!previousSection.equals(currentSection)) {
                holder.header.setVisibility(View.VISIBLE);
                holder.header.setText(currentSection);
            } else {
                holder.header.setVisibility(View.GONE);
            }
        }
        // The listener keeps the position and index from this bind. notifyDataSetChanged rebinds
        // the rows, which gives them fresh listeners.
        holder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, position, contactIndex));
        return view;
    }
}
