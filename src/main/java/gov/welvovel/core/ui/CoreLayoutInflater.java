/*
 * Serves layout inflation requests through the ICoreLayoutInflater stub, returning RaptorView
 * wrappers instead of plain Views. A static table maps tag names from layout XML to generators
 * that build wrapper widgets, for example RaptorButton for Button or CoreWaterfallView for the
 * WaterfallView class. A single LayoutInflater.Factory built from that table is installed on the
 * inflater taken from the caller's context, so every tag the inflater meets is first offered to
 * the table. Class initialization also installs unmarshallers on the remote listener and text
 * watcher interfaces. Each inflate call unwraps the given RaptorViewGroup, inflates with the
 * wrapped inflater and wraps the resulting View.
 */
package gov.welvovel.core.ui;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import gov.welvovel.api.ICoreLayoutInflater;
import gov.welvovel.api.ui.text.IRaptorTextWatcher;
import gov.welvovel.api.ui.view.IRaptorOnClickListener;
import gov.welvovel.api.ui.view.IRaptorOnFocusChangeListener;
import gov.welvovel.api.ui.view.IRaptorOnKeyListener;
import gov.welvovel.api.ui.view.IRaptorOnLongClickListener;
import gov.welvovel.api.ui.view.IRaptorOnTouchListener;
import gov.welvovel.core.ui.view.ViewGroupWrapper;
import gov.welvovel.core.ui.view.ViewWrapper;
import gov.welvovel.core.ui.view.view.RaptorOnClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnFocusChangeListener;
import gov.welvovel.core.ui.view.view.RaptorOnKeyListener;
import gov.welvovel.core.ui.view.view.RaptorOnLongClickListener;
import gov.welvovel.core.ui.view.view.RaptorOnTouchListener;
import gov.welvovel.core.ui.widget.CoreSpectraChartView;
import gov.welvovel.core.ui.widget.CoreSpectraView;
import gov.welvovel.core.ui.widget.CoreTextView;
import gov.welvovel.core.ui.widget.CoreWaterfallView;
import gov.welvovel.core.ui.widget.RaptorButton;
import gov.welvovel.core.ui.widget.RaptorCheckBox;
import gov.welvovel.core.ui.widget.RaptorEditText;
import gov.welvovel.core.ui.widget.RaptorFrameLayout;
import gov.welvovel.core.ui.widget.RaptorImageButton;
import gov.welvovel.core.ui.widget.RaptorImageView;
import gov.welvovel.core.ui.widget.RaptorLinearLayout;
import gov.welvovel.core.ui.widget.RaptorListView;
import gov.welvovel.core.ui.widget.RaptorProgressBar;
import gov.welvovel.core.ui.widget.RaptorRadioGroup;
import gov.welvovel.core.ui.widget.RaptorRelativeLayout;
import gov.welvovel.core.ui.widget.RaptorScrollView;
import gov.welvovel.core.ui.widget.RaptorSpinner;
import gov.welvovel.core.ui.widget.RaptorTabHost;
import gov.welvovel.core.ui.widget.RaptorToggleButton;
import gov.welvovel.core.ui.widget.RemoteTextWatcher;
import gov.welvovel.ui.RaptorView;
import gov.welvovel.ui.RaptorViewGroup;
import gov.welvovel.ui.widget.SpectraChartView;
import gov.welvovel.ui.widget.SpectraView;
import gov.welvovel.ui.widget.WaterfallView;

import java.util.Hashtable;

public class CoreLayoutInflater extends ICoreLayoutInflater.Stub {

    /**
     * Each generator builds the replacement view for one tag, from the inflation context and the
     * attributes that XML tag carries.
     */
    private interface RaptorViewGenerator {
        View generateRemoteView(Context context, AttributeSet attributes);
    }

    /**
     * The table is keyed by the exact tag string and shared by all instances. Only the static
     * block fills it, so lookups later need no further setup.
     */
    final static Hashtable<String, RaptorViewGenerator> viewWrappers = new Hashtable<String, RaptorViewGenerator>();
    /**
     * This inflater belongs to the context passed to the constructor and has RemoteLayoutFactory
     * installed.
     */
    private final LayoutInflater pluginLayoutInflater;

    /**
     * One factory instance is shared by every CoreLayoutInflater. It holds no per-instance state,
     * only the static table.
     */
    private final static LayoutInflater.Factory RemoteLayoutFactory;
    static {
        // These calls run once, when the class is initialized, so the unmarshallers are in place
        // before any instance is constructed or any layout is inflated.
        IRaptorTextWatcher.Remote.setUnmarshaller(RemoteTextWatcher.unmarshaller);
        IRaptorOnFocusChangeListener.Remote.setUnmarshaller(RaptorOnFocusChangeListener.unmarshaller);
        IRaptorOnKeyListener.Remote.setUnmarshaller(RaptorOnKeyListener.unmarshaller);
        IRaptorOnLongClickListener.Remote.setUnmarshaller(RaptorOnLongClickListener.unmarshaller);
        IRaptorOnTouchListener.Remote.setUnmarshaller(RaptorOnTouchListener.unmarshaller);
        IRaptorOnClickListener.Remote.setUnmarshaller(RaptorOnClickListener.unmarshaller);

        // Framework widgets appear in XML by their bare class name, so they are keyed by
        // getSimpleName. For example, a "LinearLayout" tag yields a RaptorLinearLayout.
        viewWrappers.put(LinearLayout.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorLinearLayout(context, attributes);
            }
        });

        // TextView tags are built as CoreTextView, not as a Raptor-prefixed class.
        viewWrappers.put(TextView.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new CoreTextView(context, attributes);
            }
        });

        viewWrappers.put(Button.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorButton(context, attributes);
            }
        });

        viewWrappers.put(EditText.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorEditText(context, attributes);
            }
        });

        viewWrappers.put(CheckBox.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorCheckBox(context, attributes);
            }
        });

        // RadioGroup is replaced as a whole. The children it contains still go through the factory
        // one tag at a time.
        viewWrappers.put(RadioGroup.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorRadioGroup(context, attributes);
            }
        });

        viewWrappers.put(ImageView.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorImageView(context, attributes);
            }
        });

        viewWrappers.put(ImageButton.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorImageButton(context, attributes);
            }
        });

        viewWrappers.put(RelativeLayout.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorRelativeLayout(context, attributes);
            }
        });

        viewWrappers.put(ToggleButton.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorToggleButton(context, attributes);
            }
        });

        viewWrappers.put(FrameLayout.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorFrameLayout(context, attributes);
            }
        });

        viewWrappers.put(ScrollView.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorScrollView(context, attributes);
            }
        });

        // ProgressBar tags are built as RaptorProgressBar from the same attributes, so XML styling
        // on the tag still applies.
        viewWrappers.put(ProgressBar.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorProgressBar(context, attributes);
            }
        });

        viewWrappers.put(ListView.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorListView(context, attributes);
            }
        });

        viewWrappers.put(TabHost.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorTabHost(context, attributes);
            }
        });

        // Custom views must be written in XML with their full class name, so they are keyed by
        // getName(). For example, "gov.welvovel.ui.widget.WaterfallView".
        viewWrappers.put(WaterfallView.class.getName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new CoreWaterfallView(context, attributes);
            }
        });

        // The order of the put calls does not matter, because every key is distinct. Spinner is a
        // framework widget, so it uses the simple name even though it sits among the custom views.
        viewWrappers.put(Spinner.class.getSimpleName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new RaptorSpinner(context, attributes);
            }
        });

        // SpectraView and SpectraChartView are custom views, so their keys are full class names,
        // as with WaterfallView.
        viewWrappers.put(SpectraView.class.getName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new CoreSpectraView(context, attributes);
            }
        });

        viewWrappers.put(SpectraChartView.class.getName(), new RaptorViewGenerator() {
            public View generateRemoteView(Context context, AttributeSet attributes) {
                return new CoreSpectraChartView(context, attributes);
            }
        });

        // The Remote Layout Factory
        RemoteLayoutFactory = new LayoutInflater.Factory() {

            // LayoutInflater calls this for each tag it creates. A null return makes
            // LayoutInflater build the view itself, so a tag missing from the table, such as
            // "View", yields the normal framework class.
            @Override
            public View onCreateView(String remoteViewName, Context context, AttributeSet attributes) {

                // Matching is by exact string. A custom view written with only its simple name, or
                // a framework widget written with its package, would not match and falls through
                // to default creation.
                RaptorViewGenerator generator = viewWrappers.get(remoteViewName);

                View remoteViewWrapper = null;
                if (generator != null) {
                    remoteViewWrapper = generator.generateRemoteView(context, attributes);
                }

                return remoteViewWrapper;
            }
        };
    }

    /**
     * Each instance is bound to the context of the activity whose layouts it inflates.
     */
    public CoreLayoutInflater(Context remoteActivityContext) {
        // Each plugin gets its own LayoutInflater using the remote factory
        this.pluginLayoutInflater = (LayoutInflater) remoteActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pluginLayoutInflater.setFactory(RemoteLayoutFactory);
    }

    @Override
    public RaptorView inflateLayout(int resourceID, RaptorViewGroup toplevelViewGroup) throws RemoteException {
    	
    	// Building views can create Handlers, and those need a Looper on the current thread. A
    	// call may arrive on a thread without one, so one is prepared. Later calls on the same
    	// thread see a non-null myLooper and skip this step.
    	if ( Looper.myLooper() == null ) {
    		Looper.prepare();
    	}
    	
    	// The thread ID is logged so each inflation can be traced to the thread that prepared the
    	// Looper.
    	Log.e("CoreLayoutInflater", "inflating UI on thread ID " + Thread.currentThread().getId());
        // With the two-argument inflate, a non-null root receives the new views and is itself
        // returned. So the wrapper returned below is for the root, not for the inflated layout.
        // With a null root, the inflated layout is returned.
        final View view = pluginLayoutInflater.inflate(resourceID, ViewGroupWrapper.unwrapViewGroup(toplevelViewGroup));

        // ViewWrapper.getRaptorView turns the framework View into the RaptorView type the stub
        // interface returns.
        return ViewWrapper.getRaptorView(view);
    }

    @Override
    public RaptorView inflate(int resource, RaptorViewGroup root, boolean attachToRoot) throws RemoteException {
    	
    	if ( Looper.myLooper() == null ) {
    		Looper.prepare();
    	}
    	
    	Log.e("CoreLayoutInflater", "inflating UI on thread ID " + Thread.currentThread().getId());
        // When attachToRoot is false, the inflated layout itself is returned and root only
        // supplies layout parameters. When it is true and root is non-null, root is returned.
        View view = pluginLayoutInflater.inflate(resource, ViewGroupWrapper.unwrapViewGroup(root), attachToRoot);

        return ViewWrapper.getRaptorView(view);
    }
}
