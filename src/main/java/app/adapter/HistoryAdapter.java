/*
 * Binds a list of history entries to RecyclerView cards, each showing the try number, the entry's
 * word letter by letter in black, and its hint letter by letter on a colored background. The
 * entry's length field picks the cell layout: words of 4, 5 or 6 letters fill the last 4, 5 or 6
 * of six cells, and unused leading cells are hidden. Each holder wires its try button to start a
 * WordActivity for the tapped entry through the Home screen. The context and list passed to the
 * constructor must be non-null, since every bind and getItemCount use them.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drataro.wordup.Home;
import com.drataro.wordup.R;
import com.drataro.wordup.WordActivity;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Not set by the constructor; clicks do nothing until it is assigned, and when set it must be
     * a Home because the click handler casts it.
     */
    public listener.OnHistoryClickListener listener;
    /**
     * Used to inflate cards and to resolve the color resources on every bind.
     */
    public Context context;

    /**
     * Stored by reference, so later edits to the caller's list are what the next bind and
     * getItemCount see.
     */
    public List<model.HistoryItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType){
        // Inflates with attachToRoot false because RecyclerView attaches the card itself; the
        // adapter's context, not the parent's, supplies the inflater.
        final View view = LayoutInflater.from(context).inflate(R.layout.history_card, parent, false);
        return new HistoryViewHolder(view);
    }

    /**
     * Fills a new or recycled card: sets the try label, then picks one of three layouts by the
     * entry's length field. Any other length changes only the label, so the letter cells keep
     * whatever the card showed before.
     */
    @Override
    public void onBindViewHolder ( RecyclerView.ViewHolder holder,int position){
        final HistoryViewHolder homeViewHolder = (HistoryViewHolder) holder;

        // tryIndex counts from zero, so an entry with tryIndex 2 shows "Try - 3".
        int tries = items.get(position).tryIndex + 1;
        homeViewHolder.scoreView.setText("Try - " + tries);

        if (items.get(position).length == 4) {
            String word = items.get(position).word;
            String hint = items.get(position).hint;
            // split("") yields one string per character, so "word" gives ["w","o","r","d"]; word
            // and hint must each hold at least length characters, or the indexing below throws
            // ArrayIndexOutOfBoundsException.
            String[] letters = word.split("");
            String[] hints = hint.split("");

            // The word is right-aligned: cells 1 and 2 are hidden, with INVISIBLE keeping their
            // space, and letters go into cells 3 to 6. No branch ever hides cells 3 to 6, so they
            // need no reset.
            homeViewHolder.letter1.setVisibility(View.INVISIBLE);
            homeViewHolder.letter2.setVisibility(View.INVISIBLE);

            // Each call gets a fresh builder, so the cell ends up with exactly this one letter,
            // replacing text left from a recycled card.
            TextAppender.appendText(new StringBuilder()
                    , letters[0], homeViewHolder.letter3);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter3);

            TextAppender.appendText(new StringBuilder()
                    , letters[1], homeViewHolder.letter4);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter4);

            TextAppender.appendText(new StringBuilder()
                    , letters[2], homeViewHolder.letter5);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter5);

            TextAppender.appendText(new StringBuilder()
                    , letters[3], homeViewHolder.letter6);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter6);


            // Hint cells follow the same right alignment as the letter cells above, so hint letter
            // i sits under word letter i.
            homeViewHolder.hintLetter1.setVisibility(View.INVISIBLE);
            homeViewHolder.hintLetter2.setVisibility(View.INVISIBLE);

            TextAppender.appendText(new StringBuilder()
                    , hints[0], homeViewHolder.hintLetter3);
            // Hint cells get a background color while their text color is left as it was; letter
            // cells get only a text color.
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter3);

            TextAppender.appendText(new StringBuilder()
                    , hints[1], homeViewHolder.hintLetter4);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter4);

            TextAppender.appendText(new StringBuilder()
                    , hints[2], homeViewHolder.hintLetter5);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter5);

            TextAppender.appendText(new StringBuilder()
                    , hints[3], homeViewHolder.hintLetter6);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter6);

        } else if (items.get(position).length == 5) {
            String word = items.get(position).word;
            String hint = items.get(position).hint;
            String[] letters = word.split("");
            String[] hints = hint.split("");

            // A 5-letter word leaves only the first cell hidden, and shows the second again on a
            // recycled card.
            homeViewHolder.letter1.setVisibility(View.INVISIBLE);
            homeViewHolder.letter2.setVisibility(View.VISIBLE);
            TextAppender.appendText(new StringBuilder()
                    , letters[0], homeViewHolder.letter2);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter2);

            TextAppender.appendText(new StringBuilder()
                    , letters[1], homeViewHolder.letter3);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter3);

            TextAppender.appendText(new StringBuilder()
                    , letters[2], homeViewHolder.letter4);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter4);

            TextAppender.appendText(new StringBuilder()
                    , letters[3], homeViewHolder.letter5);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter5);


            TextAppender.appendText(new StringBuilder()
                    , letters[4], homeViewHolder.letter6);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter6);


            // Same shift for hints: cell 1 hidden, cell 2 made visible again after a 4-letter card
            // may have hidden it, hint letters in cells 2 to 6.
            homeViewHolder.hintLetter1.setVisibility(View.INVISIBLE);
            homeViewHolder.hintLetter2.setVisibility(View.VISIBLE);

            TextAppender.appendText(new StringBuilder()
                    , hints[0], homeViewHolder.hintLetter2);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter2);

            TextAppender.appendText(new StringBuilder()
                    , hints[1], homeViewHolder.hintLetter3);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter3);

            TextAppender.appendText(new StringBuilder()
                    , hints[2], homeViewHolder.hintLetter4);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter4);

            TextAppender.appendText(new StringBuilder()
                    , hints[3], homeViewHolder.hintLetter5);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter5);

            TextAppender.appendText(new StringBuilder()
                    , hints[4], homeViewHolder.hintLetter6);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter6);

        } else if (items.get(position).length == 6) {
            String word = items.get(position).word;
            String hint = items.get(position).hint;
            String[] letters = word.split("");
            String[] hints = hint.split("");

            // A 6-letter word uses every cell, so cells hidden for a shorter word on a recycled card
            // are shown again.
            homeViewHolder.letter1.setVisibility(View.VISIBLE);
            homeViewHolder.letter2.setVisibility(View.VISIBLE);
            homeViewHolder.hintLetter1.setVisibility(View.VISIBLE);
            homeViewHolder.hintLetter2.setVisibility(View.VISIBLE);
            TextAppender.appendText(new StringBuilder()
                    , letters[0], homeViewHolder.letter1);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter1);

            TextAppender.appendText(new StringBuilder()
                    , letters[1], homeViewHolder.letter2);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter2);

            TextAppender.appendText(new StringBuilder()
                    , letters[2], homeViewHolder.letter3);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter3);

            TextAppender.appendText(new StringBuilder()
                    , letters[3], homeViewHolder.letter4);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter4);

            TextAppender.appendText(new StringBuilder()
                    , letters[4], homeViewHolder.letter5);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter5);

            TextAppender.appendText(new StringBuilder()
                    , letters[5], homeViewHolder.letter6);
            TextColors.setTextColorRes(context, R.color.black, homeViewHolder.letter6);


            TextAppender.appendText(new StringBuilder()
                    , hints[0], homeViewHolder.hintLetter1);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter1);

            TextAppender.appendText(new StringBuilder()
                    , hints[1], homeViewHolder.hintLetter2);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter2);

            TextAppender.appendText(new StringBuilder()
                    , hints[2], homeViewHolder.hintLetter3);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter3);

            TextAppender.appendText(new StringBuilder()
                    , hints[3], homeViewHolder.hintLetter4);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter4);

            TextAppender.appendText(new StringBuilder()
                    , hints[4], homeViewHolder.hintLetter5);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter5);

            TextAppender.appendText(new StringBuilder()
                    , hints[5], homeViewHolder.hintLetter6);
            ViewBackgrounds.setBackgroundColorRes(context, R.color.first_color, homeViewHolder.hintLetter6);


        }

    }

    /**
     * Counts every entry, including ones whose length matches no branch and so render only a try
     * label.
     */
    @Override
    public int getItemCount () {
        return items.size();
    }

    /**
     * Leaves listener null; the try buttons stay inert until that public field is set.
     */
    public HistoryAdapter ( Context context, List < model.HistoryItem > items){
        this.context = context;
        this.items = items;
    }

    /** ViewHolder class */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Word cells in left-to-right order; a word of n letters uses the last n of them.
         */
        public TextView letter1, letter2, letter3, letter4, letter5, letter6;
        public TextView hintLetter1, hintLetter2, hintLetter3, hintLetter4, hintLetter5, hintLetter6;
        public Button tryButton;
        public TextView scoreView;

        /**
         * Looks up every cell once, so binds never search the view tree again.
         */
        public HistoryViewHolder(View view) {
            super(view);

            letter1 = view.findViewById(R.id.tvid1);
            letter2 = view.findViewById(R.id.tvid2);
            letter3 = view.findViewById(R.id.tvid3);
            letter4 = view.findViewById(R.id.tvid4);
            letter5 = view.findViewById(R.id.tvid5);
            letter6 = view.findViewById(R.id.tvid6);

            // Hint cells map to ids tvid7 to tvid12 in the same left-to-right order as the word
            // cells, so cell k of each row lines up.
            hintLetter1 = view.findViewById(R.id.tvid7);
            hintLetter2 = view.findViewById(R.id.tvid8);
            hintLetter3 = view.findViewById(R.id.tvid9);
            hintLetter4 = view.findViewById(R.id.tvid10);
            hintLetter5 = view.findViewById(R.id.tvid11);
            hintLetter6 = view.findViewById(R.id.tvid12);

            tryButton = view.findViewById(R.id.tryno);
            scoreView = view.findViewById(R.id.score);

            // Attached once per holder; since the handler reads the position at click time, it
            // stays correct when the holder is rebound to another entry.
            tryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The position can be NO_POSITION after the item is removed or the data
                    // changed before the next layout, so such clicks are ignored.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {

                        int position = getAdapterPosition();
                        // The listener is the Home screen; replay the word of the clicked entry
                        Home home = (Home) listener;
                        // The position indexes Home's historyList, not this adapter's items, so
                        // both lists must keep the same order. The entry's hint field is what gets
                        // sent.
                        String word = home.historyList.get(position).hint;
                        Log.d("Home", "getPosition: --0 " + word);
                        Intent intent = new Intent(home, WordActivity.class);
                        // Concatenating with "" makes the extra a String in every case; a null
                        // hint becomes the text "null".
                        intent.putExtra("GAME_WORD", "" + word);
                        home.startActivity(intent);
                    }
                }
            });

        }
    }
}
