package com.alriza.wifipowersave;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Supplies the three setup pages to the activity's pager and reacts when the shown page changes.
 * Pages 0 and 1 share the setup_page layout with different text, and page 2 uses setup_page2. Each
 * view is tagged "pos" plus its position and looked up by that tag first, so an existing page view
 * is reused instead of being inflated again. Moving to a new page updates the page counter. On
 * Android M or later, reaching the third page also calls SetupActivity.checkLocationPermission.
 */
final class SetupPagerAdapter extends PagerAdapter {
    final SetupActivity activity;
    /**
     * Starts at 0, so showing page 0 first does not count as a page change.
     */
    private int currentPosition;

    SetupPagerAdapter(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.pager.findViewWithTag("pos" + position);
        if (view == null) {
            switch (position) {
                case 0:
                    view = activity.getLayoutInflater().inflate(R.layout.setup_page, container, false);
                    ((TextView) view.findViewById(R.id.text)).setText(R.string.setup1);
                    break;
                case 1:
                    view = activity.getLayoutInflater().inflate(R.layout.setup_page, container, false);
                    TextView text = view.findViewById(R.id.text);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        text.setText(R.string.locationNote);
                        // On M and later the location note comes first, separated from the setup2
                        // text by a blank line.
                        text.append("\n\n");
                    }
                    text.append(activity.getText(R.string.setup2));
                    // Makes links in the page text tappable.
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case 2:
                    view = activity.getLayoutInflater().inflate(R.layout.setup_page2, container, false);
                    break;
                default:
                    return null;
            }
            view.setTag("pos" + position);
            container.addView(view);
        }
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (currentPosition != position) {
            currentPosition = position;
            if (position == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SetupActivity.checkLocationPermission(activity);
            }
            ((TextView) activity.findViewById(R.id.page)).setText((position + 1) + "/3");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
