/*
 * Inflates menu XML into CompatMenu instances by walking the resource parser itself, while menus
 * of any other type go straight to the platform MenuInflater. parseMenu reads events in order,
 * hands group and item attributes to one MenuItemInfo per menu level, adds each item when its end
 * tag arrives, and recurses into nested menu tags through the submenu the current item creates.
 * MenuItemInfo keeps the group defaults and the pending item's values between those events, so a
 * group's attributes apply to every item read before its closing tag. onClick names, action view
 * classes and action provider classes are resolved by reflection against the unwrapped Activity or
 * the inflater's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CompatMenuInflater extends MenuInflater {

    /**
     * Single-Context constructor signature used for both action providers and action view classes.
     */
    public static final Class<?>[] contextParamTypes = {Context.class};
    public static final Class<?>[] actionProviderParamTypes = contextParamTypes;
    /**
     * Shares the constructorArgs array, so both kinds of reflective construction receive the
     * inflater's context.
     */
    public final Object[] actionProviderArgs;
    /**
     * Lazily filled by getActivity; onClick handler methods are looked up on this object.
     */
    public Object activity;
    public Context context;
    public final Object[] constructorArgs;

    public CompatMenuInflater(Context context) {
        super(context);
        this.context = context;
        this.constructorArgs = new Object[]{context};
        this.actionProviderArgs = constructorArgs;
    }

    public Object getActivity() {
        // Resolved once and cached; later calls reuse the first result.
        if (activity == null) {
            activity = unwrapActivity(context);
        }
        return activity;
    }

    /**
     * Follows ContextWrapper base contexts until an Activity appears; if the chain ends first, the
     * innermost non-wrapper context is returned and onClick methods are then searched on that
     * object.
     */
    public final Object unwrapActivity(Object o) {
        if (o instanceof Activity) {
            return o;
        } else if (o instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) o).getBaseContext());
        }
        return o;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        // Only CompatMenu gets the custom parsing; any other Menu is inflated by MenuInflater.
        if (!(menu instanceof CompatMenu)) {
            super.inflate(menuRes, menu);
            return;
        }
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getLayout(menuRes);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            parseMenu(parser, attrs, menu);
        } catch (XmlPullParserException e) {
            // Both parser failures surface as InflateException with the original cause attached.
            throw new InflateException("Error inflating menu XML", e);
        } catch (IOException e) {
            throw new InflateException("Error inflating menu XML", e);
        } finally {
            // Closed on every path, including when an exception is rethrown.
            if (parser != null) parser.close();
        }
    }

    public final void parseMenu(XmlPullParser parser, final AttributeSet attrs, Menu menu) throws IOException, XmlPullParserException {
        MenuItemInfo itemInfo = new MenuItemInfo(menu);

        String tagName;
        String unknownTagName = null;
        boolean lookingForEndOfUnknownTag = false;
        boolean reachedEndOfMenu = false;

        int eventType = parser.getEventType();
        // Skips the prolog to the first start tag; a document with none leaves END_DOCUMENT in
        // eventType, which the main loop then rejects with "Unexpected end of document".
        while (eventType != XmlPullParser.START_TAG) {
            eventType = parser.next();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }

        if (eventType == XmlPullParser.START_TAG) {
            tagName = parser.getName();
            // The root element must be menu; anything else aborts inflation.
            if (tagName.equals("menu")) {
                eventType = parser.next();
            } else {
                throw new RuntimeException("Expecting menu, got " + tagName);
            }
        }

        while (!reachedEndOfMenu) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Inside an unrecognised element every nested start tag is ignored until an
                    // end tag with the same name comes back.
                    if (lookingForEndOfUnknownTag) {
                        break;
                    }

                    tagName = parser.getName();
                    if (tagName.equals("group")) {
                        itemInfo.readGroup(attrs);
                    } else if (tagName.equals("item")) {
                        itemInfo.readItem(attrs);
                    } else if (tagName.equals("menu")) {
                        // The recursive call consumes events up to and including the nested menu
                        // end tag, so this loop resumes right after it. addSubMenu also sets
                        // skipItem, so the enclosing item end tag does not add the item a second
                        // time.
                        parseMenu(parser, attrs, itemInfo.addSubMenu());
                    } else {
                        lookingForEndOfUnknownTag = true;
                        unknownTagName = tagName;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    if (lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
                        lookingForEndOfUnknownTag = false;
                        unknownTagName = null;
                    } else if (tagName.equals("group")) {
                        // Closing a group restores the defaults so later items no longer inherit
                        // its id, category, order, checkable, visible or enabled values.
                        itemInfo.resetGroup();
                    } else if (tagName.equals("item")) {
                        // Add the item if it hasn't been added (if the item was
                        // a submenu, it would have been added already)
                        if (!itemInfo.isSkipItem()) {
                            // An item whose action provider reports a submenu is added as a
                            // SubMenu rather than a plain item.
                            if (itemInfo.actionProvider == null || !itemInfo.actionProvider.hasSubMenu()) {
                                itemInfo.addRegularItem();
                            } else {
                                itemInfo.addSubMenu();
                            }
                        }
                    } else if (tagName.equals("menu")) {
                        // Only the menu end tag ends the loop; this is also how a nested call
                        // hands control back.
                        reachedEndOfMenu = true;
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new RuntimeException("Unexpected end of document");
            }
            eventType = parser.next();
        }
    }

    /**
     * On click, calls a public method taking a MenuItem on the receiver.
     */
    public static class ClickHandler implements MenuItem.OnMenuItemClickListener {
        public static final Class<?>[] itemParamTypes = {MenuItem.class};
        public Object receiver;
        public Method handlerMethod;

        public ClickHandler(Object receiver, String methodName) {
            this.receiver = receiver;
            Class<?> receiverClass = receiver.getClass();
            try {
                // getMethod finds only public methods, inherited ones included; a missing method
                // fails inflation at once rather than at click time.
                handlerMethod = receiverClass.getMethod(methodName, itemParamTypes);
            } catch (Exception e) {
                InflateException inflateException = new InflateException("Couldn't resolve menu item onClick handler " + methodName + " in class " + receiverClass.getName());
                inflateException.initCause(e);
                throw inflateException;
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            try {
                // A boolean-returning handler decides the click result itself; any other return
                // type counts as handled. Reflection failures and exceptions from the handler are
                // rethrown unchecked.
                if (handlerMethod.getReturnType() == Boolean.TYPE) {
                    return (Boolean) handlerMethod.invoke(receiver, item);
                }
                handlerMethod.invoke(receiver, item);
                return true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Mutable state for one menu level: group defaults persist until the group closes, and item
     * fields are overwritten by each readItem and consumed by addRegularItem or addSubMenu.
     */
    public class MenuItemInfo {

        public int groupId;
        public int groupCategory;
        public int groupOrder;
        public int groupCheckable;
        public boolean groupVisible;
        public boolean groupEnabled;
        public int itemId;
        public int itemOrder;
        public CharSequence title;
        public CharSequence titleCondensed;
        public int iconRes;
        public char alphabeticShortcut;
        public int alphabeticModifiers;
        public char numericShortcut;
        public int numericModifiers;
        public int checkableBehavior;
        public boolean itemChecked;
        public boolean itemVisible;
        public boolean itemEnabled;
        public int showAsAction;
        public int actionViewLayout;
        public String actionViewClassName;
        public String actionProviderClassName;
        public String onClickMethodName;
        public ActionProvider actionProvider;
        public CharSequence contentDescription;
        public CharSequence tooltipText;
        public ColorStateList iconTintList;
        public PorterDuff.Mode iconTintMode;

        public Menu menu;

        /**
         * True once the current item has been added, so the closing item tag does not add it
         * again.
         */
        public boolean skipItem;

        public MenuItemInfo(Menu menu) {
            iconTintList = null;
            iconTintMode = null;
            this.menu = menu;
            resetGroup();
        }

        public void resetGroup() {
            groupId = 0;
            groupCategory = 0;
            groupOrder = 0;
            groupCheckable = 0;
            groupVisible = true;
            groupEnabled = true;
        }

        public void readGroup(AttributeSet attrs) {
            // Missing group attributes fall back to 0 or true, the same values resetGroup uses.
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.GROUP);
            groupId = a.getResourceId(Styleables.GROUP_ID, 0);
            groupCategory = a.getInt(Styleables.GROUP_CATEGORY, 0);
            groupOrder = a.getInt(Styleables.GROUP_ORDER, 0);
            groupCheckable = a.getInt(Styleables.GROUP_CHECKABLE, 0);
            groupVisible = a.getBoolean(Styleables.GROUP_VISIBLE, true);
            groupEnabled = a.getBoolean(Styleables.GROUP_ENABLED, true);
            a.recycle();
        }

        public void readItem(AttributeSet attrs) {
            TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, Styleables.ITEM);
            itemId = a.getResourceId(Styleables.ITEM_ID, 0);
            // Category and order default to the enclosing group's values when the item leaves them
            // out.
            int category = a.getInt(Styleables.ITEM_CATEGORY, groupCategory);
            int order = a.getInt(Styleables.ITEM_ORDER, groupOrder);
            // Category keeps its high 16 bits and order its low 16 bits, e.g. category 0x00020000
            // with order 5 gives 0x00020005.
            itemOrder = (category & 0xffff0000) | (order & 0x0000ffff);
            title = a.getText(Styleables.ITEM_TITLE);
            titleCondensed = a.getText(Styleables.ITEM_TITLE_CONDENSED);
            iconRes = a.getResourceId(Styleables.ITEM_ICON, 0);
            alphabeticShortcut = firstCharOf(a.getString(Styleables.ITEM_ALPHABETIC_SHORTCUT));
            alphabeticModifiers = a.getInt(Styleables.ITEM_ALPHABETIC_MODIFIERS, KeyEvent.META_CTRL_ON);
            numericShortcut = firstCharOf(a.getString(Styleables.ITEM_NUMERIC_SHORTCUT));
            numericModifiers = a.getInt(Styleables.ITEM_NUMERIC_MODIFIERS, KeyEvent.META_CTRL_ON);
            // An explicit checkable attribute yields 1 or 0; without one the group's checkable
            // value is used, which applyToItem treats as exclusive when it is 2 or more.
            if (a.hasValue(Styleables.ITEM_CHECKABLE)) {
                checkableBehavior = a.getBoolean(Styleables.ITEM_CHECKABLE, false) ? 1 : 0;
            } else {
                checkableBehavior = groupCheckable;
            }
            itemChecked = a.getBoolean(Styleables.ITEM_CHECKED, false);
            itemVisible = a.getBoolean(Styleables.ITEM_VISIBLE, groupVisible);
            itemEnabled = a.getBoolean(Styleables.ITEM_ENABLED, groupEnabled);
            // -1 marks the attribute as absent; applyToItem only forwards non-negative values.
            showAsAction = a.getInt(Styleables.ITEM_SHOW_AS_ACTION, -1);
            onClickMethodName = a.getString(Styleables.ITEM_ON_CLICK);
            actionViewLayout = a.getResourceId(Styleables.ITEM_ACTION_LAYOUT, 0);
            actionViewClassName = a.getString(Styleables.ITEM_ACTION_VIEW_CLASS);
            actionProviderClassName = a.getString(Styleables.ITEM_ACTION_PROVIDER_CLASS);

            boolean hasActionProvider = actionProviderClassName != null;
            // A provider class is instantiated only if neither an action layout nor an action view
            // class is given; otherwise it is ignored with a warning.
            if (hasActionProvider && actionViewLayout == 0 && actionViewClassName == null) {
                actionProvider = instantiateProvider(actionProviderClassName, actionProviderParamTypes, actionProviderArgs);
            } else {
                if (hasActionProvider) {
                    Log.w("SupportMenuInflater", "Ignoring attribute 'actionProviderClass'."
                            + " Action view already specified.");
                }
                actionProvider = null;
            }

            contentDescription = a.getText(Styleables.ITEM_CONTENT_DESCRIPTION);
            tooltipText = a.getText(Styleables.ITEM_TOOLTIP_TEXT);

            // Tint mode and tint list are reset to null when absent so they do not carry over from
            // the previous item.
            if (a.hasValue(Styleables.ITEM_ICON_TINT_MODE)) {
                iconTintMode = DrawableUtils.parseTintMode(a.getInt(Styleables.ITEM_ICON_TINT_MODE, -1), iconTintMode);
            } else {
                iconTintMode = null;
            }

            if (a.hasValue(Styleables.ITEM_ICON_TINT)) {
                iconTintList = a.getColorStateList(Styleables.ITEM_ICON_TINT);
            } else {
                iconTintList = null;
            }
            a.recycle();

            // Marks the freshly read item as still waiting to be added.
            skipItem = false;
        }


        public SubMenu addSubMenu() {
            // Set before adding so the item end tag that follows a nested menu skips this item.
            skipItem = true;
            SubMenu subMenu = menu.addSubMenu(groupId, itemId, itemOrder, title);
            applyToItem(subMenu.getItem());
            return subMenu;
        }

        public boolean isSkipItem() {
            return skipItem;
        }

        public void addRegularItem() {
            skipItem = true;
            MenuItem item = menu.add(groupId, itemId, itemOrder, title);
            applyToItem(item);
        }

        public final void applyToItem(MenuItem item) {
            // checkableBehavior 1 makes the item checkable, and 2 additionally makes it exclusive
            // below.
            item.setChecked(itemChecked).setVisible(itemVisible).setEnabled(itemEnabled).setCheckable(checkableBehavior >= 1).setTitleCondensed(titleCondensed).setIcon(iconRes);

            if (showAsAction >= 0) {
                item.setShowAsAction(showAsAction);
            }

            if (onClickMethodName != null) {
                // Reflective click handlers are refused in a restricted context.
                if (context.isRestricted()) {
                    throw new IllegalStateException("The android:onClick attribute cannot "
                            + "be used within a restricted context");
                }
                item.setOnMenuItemClickListener(new ClickHandler(getActivity(), onClickMethodName));
            }

            if (checkableBehavior >= 2) {
                // Exclusive checking is applied only to these two item implementations; other
                // MenuItem types stay plain checkable.
                if (item instanceof MenuItemImpl) {
                    MenuItemImpl impl = (MenuItemImpl) item;
                    impl.setExclusiveCheckable(true);
                } else if (item instanceof MenuItemWrapperICS) {
                    MenuItemWrapperICS impl = (MenuItemWrapperICS) item;
                    impl.setExclusiveCheckable(true);
                }
            }

            boolean actionViewSpecified = false;
            // An action view class takes precedence over an action view layout, which is then
            // ignored with a warning.
            if (actionViewClassName != null) {
                Object obj = instantiateProvider(actionViewClassName, contextParamTypes, constructorArgs);
                item.setActionView((View) obj);
                actionViewSpecified = true;
            }

            if (actionViewLayout > 0) {
                if (!actionViewSpecified) {
                    item.setActionView(actionViewLayout);
                } else {
                    Log.w("SupportMenuInflater", "Ignoring attribute 'itemActionViewLayout'."
                            + " Action view already specified.");
                }
            }

            if (actionProvider != null) {
                MenuItemCompat.setActionProvider(item, actionProvider);
            }

            MenuItemCompat.setContentDescription(item, contentDescription);
            MenuItemCompat.setTooltipText(item, tooltipText);
            // Shortcuts are always set; an item without one passes char 0 with the CTRL default
            // modifier.
            MenuItemCompat.setAlphabeticShortcut(item, alphabeticShortcut, alphabeticModifiers);
            MenuItemCompat.setNumericShortcut(item, numericShortcut, numericModifiers);

            if (iconTintMode != null) {
                MenuItemCompat.setIconTintMode(item, iconTintMode);
            }
            if (iconTintList != null) {
                MenuItemCompat.setIconTintList(item, iconTintList);
            }
        }

        /**
         * Loads the class without initialising it until construction, calls its public constructor
         * with the given signature, and returns null after logging on any failure.
         */
        public final <T> T instantiateProvider(String className, Class<?>[] constructorParams, Object[] constructorArgs) {
            try {
                Class<?> providerClass = Class.forName(className, false, context.getClassLoader());
                Constructor<?> constructor = providerClass.getConstructor(constructorParams);
                constructor.setAccessible(true);
                return (T) constructor.newInstance(constructorArgs);
            } catch (Exception e) {
                Log.w("SupportMenuInflater", "Cannot instantiate class: " + className, e);
            }
            return null;
        }

        public final char firstCharOf(String s) {
            // A null attribute gives char 0; otherwise only the first character counts, e.g.
            // "save" gives 's'.
            return s == null ? (char) 0 : s.charAt(0);
        }
    }
}
