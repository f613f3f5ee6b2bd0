/*
 * Shows LanguageInfo rows in a RecyclerView and diffs each submitted list, treating rows as the
 * same item by language code and as unchanged only when name, code and selected all match. Each
 * bind sets the name, shows or hides the check mark, and attaches a kind 2 GenericClickListener
 * holding this adapter and the row's LanguageInfo.
 */
package app.language.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageInfo;
import app.settings.ui.GenericClickListener;
import com.android.launcher3.R;
import kotlin.jvm.functions.Function1;

/** Rows of the language screen; a tap hands the row's language to onItemClick. */
public final class LanguageAdapter extends ListAdapter<LanguageInfo, LanguageAdapter.Holder> {
    public final Function1 onItemClick;

    public LanguageAdapter(Function1 onItemClick) {
        super(new DiffUtil.ItemCallback<LanguageInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull LanguageInfo oldItem, @NonNull LanguageInfo newItem) {
                // Matching on code lets a flipped selection count as a change to the same row
                // rather than a removal and insert.
                return oldItem.code.equals(newItem.code);
            }

            @Override
            public boolean areContentsTheSame(@NonNull LanguageInfo oldItem, @NonNull LanguageInfo newItem) {
                // If rows were mutated in place instead of copied, old and new would compare equal
                // and the check mark would not refresh.
                return oldItem.equals(newItem);
            }
        });
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LanguageInfo info = getItem(position);
        holder.name.setText(info.name);
        // INVISIBLE keeps the check's space, so the name does not shift when the selection moves.
        holder.check.setVisibility(info.selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(info.selected);
        // A new listener is set on every bind so a recycled view never keeps the previous row's
        // language.
        holder.itemView.setOnClickListener(new GenericClickListener(this, 2, info));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View check;

        Holder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on each bind.
            name = itemView.findViewById(R.id.language_name);
            check = itemView.findViewById(R.id.language_check);
        }
    }
}
