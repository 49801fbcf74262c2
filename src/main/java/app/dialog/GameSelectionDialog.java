/*
 * Shows a dialog with three game buttons, a cancel button and a banner ad, and reports the chosen
 * game to the hosting activity. The constructor casts the context to both Activity and
 * RestartListener, so it must be given an activity that implements RestartListener, or a
 * ClassCastException is thrown. onCreate builds the views, calls o_2.a with the application
 * context and an empty callback, and then loads the banner. onClick forwards 4, 5 or 6 to
 * onLevelChanged and then closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.o_2;

import com.google.android.gms.ads.AdView;
import com.drataro.wordup.R;

import c2.b_2;

import listener.RestartListener;

import x1.e_2;

public class GameSelectionDialog extends Dialog
        implements android.view.View.OnClickListener
{

    public Button game4Button, game5Button, game6Button, cancelButton;
    public Activity ownerActivity;
    public AdView adView;
    public RestartListener gameListener;

    public GameSelectionDialog(
            Context context)
    {
        super(context);
        this.ownerActivity = (Activity) context;
        gameListener = ((RestartListener) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws an
        // AndroidRuntimeException once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.game_selection_alert);

        game4Button = findViewById(R.id.game4);
        game5Button = findViewById(R.id.game5);
        game6Button = findViewById(R.id.game6);
        cancelButton = findViewById(R.id.btn_cancel);
        game4Button.setOnClickListener(this);
        game5Button.setOnClickListener(this);
        game6Button.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        o_2.a(
                ownerActivity.getApplicationContext(),
                new b_2() {
                    @Override
                    public void a(c2.a_2 initializationStatus) {
                        // Initialization status is not used.
                    }
                });
        // adView comes from the inflated layout, so this has to follow setContentView. The request
        // is built from a default builder with no options set.
        adView = findViewById(R.id.adView123);
        final e_2.a_2 builder = new e_2.a_2();
        final e_2 adRequest = new e_2(builder);
        adView.a(adRequest);
    }

    @Override
    public void onClick(View v)
    {

        // The game buttons pass 4, 5 or 6 to onLevelChanged.
        switch (v.getId()) {
            case R.id.game4:
                gameListener.onLevelChanged(4);
                break;
            case R.id.game5:
                gameListener.onLevelChanged(5);
                break;
            case R.id.game6:
                gameListener.onLevelChanged(6);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
        // Every click ends here, so the dialog also closes after onLevelChanged, and cancel reaches
        // dismiss twice.
        dismiss();
    }
}
