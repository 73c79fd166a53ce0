/*
 * Lists language names as radio rows and stores the chosen code in the "language" preferences.
 * languages and languageCodes are parallel lists matched by index, and the names list sets the row
 * count. The constructor and every tap run applyLanguage, which updates the context's resource
 * locale and saves the code. Binding then checks the row whose code equals the saved one, or the
 * first row when nothing is saved.
 */
package app.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.binding.OptionRowBinding;
import usage.tracker.appusage.storage.usage.screen.monitor.R;

public class LanguageAdapter extends RecyclerView.Adapter {
    public final List<String> languages;
    public final List<String> languageCodes;
    public final Context context;
    public String languageCode;
    public SharedPreferences prefs;

    public LanguageAdapter(Context context, List<String> languages, List<String> languageCodes) {
        this.context = context;
        this.languages = languages;
        this.languageCodes = languageCodes;
        prefs = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        languageCode = prefs.getString("language", "");
        if (languageCode.isEmpty()) {
            languageCode = "en";
        }
        // Applies the saved locale, or the "en" default, at once. This also stores "en" if nothing
        // was saved before.
        applyLanguage(languageCode);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final OptionRowBinding binding;

        public LanguageViewHolder(OptionRowBinding binding) {
            super(binding.rootView);

            this.binding = binding;

            binding.option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Applies and saves the tapped row's code, then rebinds every row so each
                    // check state is worked out again from the stored code.
                    applyLanguage(languageCodes.get(getAdapterPosition()));
                    binding.option.setChecked(!context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "").equals(languageCodes.get(getAdapterPosition())));
                    LanguageAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        languageViewHolder.binding.option.setText(languages.get(position));
        // When a code is saved, each row's check shows whether its code matches. The first-row
        // default only applies while the preference is empty.
        if (!context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "").isEmpty()) {
            languageViewHolder.binding.option.setChecked(context.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "").equals(languageCodes.get(position)));
        } else if (position == 0) {
            languageViewHolder.binding.option.setChecked(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of language_layout must be a LinearLayout. A missing radio button throws with
        // its resource name.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_layout, parent, false);
        RadioButton option = itemView.findViewById(R.id.language_radiobuttonID);
        if (option == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemView.getResources().getResourceName(R.id.language_radiobuttonID)));
        }
        return new LanguageViewHolder(new OptionRowBinding((LinearLayout) itemView, option));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Builds a Configuration through LocaleHelper, applies it to the context's Resources, then
     * persists the code asynchronously under "language".
     */
    public final void applyLanguage(String languageCode) {
        Resources resources = context.getResources();
        Configuration configuration = d.b.a.a.LocaleHelper.toConfiguration(d.b.a.a.LocaleHelper.toLocale(languageCode));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        SharedPreferences.Editor editor = context.getSharedPreferences("language", Context.MODE_PRIVATE).edit();
        editor.putString("language", languageCode);
        editor.apply();
    }
}
