/*
 * Shows each contact in the platform's two-line list row, with the name above and the number
 * below.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per contact, with its name and number.
 */
public class ContactAdapter extends ArrayAdapter<Contact> {
    public ContactAdapter(Context context, List<Contact> contacts) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, contacts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter reuses or inflates the row and writes the item's toString into text1;
        // the next two lines overwrite both text views.
        View row = super.getView(position, convertView, parent);
        Contact contact = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(contact.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(contact.getNumber());
        return row;
    }
}
