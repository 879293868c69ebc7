package com.fenleza.wpsetter.imgtowp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.wps.R;

/**
 * A DialogFragment that shows the wallpaper list
 *
 * Activities that create an instance of this dialog fragment must implement
 * the {@link WallpaperDialogFragment.DialogHost} interface.
 *
 */
public final class WallpaperDialogFragment extends DialogFragment {

    /**
     * The attaching context must implement this interface, because onCreateDialog uses host without a null
     * check when building dialog 101.
     */
    public interface DialogHost {
        BaseAdapter getListAdapter();
        AdapterView.OnItemClickListener getItemClickListener();
    }
    
    /**
     * The id is stored under "DialogId". onCreateDialog reads it back with a default of -1, so any id other
     * than 101 goes to the default branch.
     */
    public static WallpaperDialogFragment newInstance( int id ) {
    	Bundle args = new Bundle();
        args.putInt( "DialogId", id );
        WallpaperDialogFragment frg = new WallpaperDialogFragment();
        frg.setArguments( args );
        return frg;
    }

    private DialogHost host = null;

    @Override
    public final void onAttach( Context context ) {
        super.onAttach(context);
        
        host = (
                (context != null) && DialogHost.class.isInstance(context)
                        ? (DialogHost) context
                        : null
        );
    }

    @Override
    public final Dialog onCreateDialog( Bundle savedInstanceState ) {
        //get dialog info from arguments
    	final Bundle bundle = this.getArguments();
        //for convenience
        final FragmentActivity activity = this.getActivity();
        //finally generate the dialog
        final int id = bundle.getInt( "DialogId", -1 );
        switch( id ) {
            case 101: {
                final DialogLayout dialogLayout = new DialogLayout( activity, 4 );

                dialogLayout.setTitle( R.string.wallpaper );
                dialogLayout.setAdapter( host.getListAdapter() );

                final AlertDialog dialog = new AlertDialog.Builder( activity )
                        .setView( dialogLayout )
                        .setPositiveButton(
                                R.string.cancel
                                , new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogCancel, int which) {
                                dialogCancel.dismiss();
                            }
                        } )
                        .create();
                // This listener is set after create(), because it is paired with the built dialog
                // instance.
                dialogLayout.setOnItemClickListener(
                        host.getItemClickListener()
                        , dialog
                );

                return dialog;
            }
            default: return super.onCreateDialog(savedInstanceState);
        }
    }

}
