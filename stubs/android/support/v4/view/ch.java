// Stand-in for the support library's obfuscated page listener: a(int) receives the selected page.
package android.support.v4.view;

public class ch implements ViewPager.OnPageChangeListener {

    /** The page at this position was selected. */
    public void a(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        a(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
