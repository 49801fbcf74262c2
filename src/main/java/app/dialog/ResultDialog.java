/*
 * Shows the end-of-game popup, whose title and image depend on the status string, and routes its
 * three buttons to the hosting HomeListener. The constructor casts the context to HomeListener, so
 * the context must implement it. onCreate sets the title and image before wiring the buttons.
 * onClick calls restartGame or openHome and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drataro.wordup.R;

import listener.HomeListener;

public class ResultDialog extends Dialog implements
        android.view.View.OnClickListener {


    public Button historyButton, newGameButton, cancelButton;
    public HomeListener resultListener;
    public TextView titleView;
    public ImageView statusImage;
    public String status;

    public ResultDialog(Context context, String status) {
        super(context);
        this.resultListener = (HomeListener) context;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_btn_new:
                resultListener.restartGame();
                break;
            case R.id.id_btn_history:
                resultListener.openHome();
                break;
            case R.id.id_btn_cancel:
                dismiss();
                break;
        }
        // Every click dismisses, including after restartGame or openHome, so cancel reaches
        // dismiss twice.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.result_popup);

        titleView = findViewById(R.id.title);
        statusImage = findViewById(R.id.imgid);
        // Only the exact string "won_status" gives the title "Won" and keeps the layout's own
        // image. Any other value gives "Try Again" and swaps in the refresh icon. A null status
        // throws a NullPointerException here, the first point where it is read.
        if (status.equals("won_status")) {
            titleView.setText("Won");
        } else {
            titleView.setText("Try Again");
            statusImage.setImageResource(R.drawable.ic_baseline_refresh_24);
        }


        historyButton = findViewById(R.id.id_btn_history);
        newGameButton = findViewById(R.id.id_btn_new);
        cancelButton = findViewById(R.id.id_btn_cancel);
        historyButton.setOnClickListener(this);
        newGameButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
