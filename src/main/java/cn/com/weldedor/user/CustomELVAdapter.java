/*
 * Builds an expandable settings list for a user screen where each of eight header rows opens one
 * child panel of controls, and the header's right-hand label shows the current value read from
 * AstarUtility or CacheObject. Child panels are inflated fresh on each request and wired with
 * listeners. Submit buttons validate input, call activity.showLoading, then start an async event
 * whose results go back to the activity. Route, language and DNS choices save the new value, set
 * the cached "isChangeRoute" flag and call activity.backMain. Widgets of the last built panels are
 * kept in fields, so refreshUserDataResult only works after the account panel has been built once.
 */
package cn.com.weldedor.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.weldedor.asyncevent.ChangePassEvent;
import cn.com.weldedor.asyncevent.FeedbackEvent;
import cn.com.weldedor.asyncevent.LogoutEvent;
import cn.com.weldedor.asyncevent.ReferrerEvent;
import cn.com.weldedor.asyncevent.RewardTimeEvent;
import cn.com.weldedor.asyncevent.SubEmailEvent;
import cn.com.weldedor.asyncevent.UserDataEvent;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.MultiLanguageUtils;

import com.alibaba.fastjson.JSONObject;

import io.github.alrerel.igniterast.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomELVAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {
    /**
     * Not read anywhere in this class.
     */
    private static String TAG = "CustomELVAdapter";
    private LayoutInflater inflater;
    private Context context;
    private UserActivity activity;
    private int[] groupIcons;
    private List<String> groupNameList;
    private static final int GROUP_ITEM_RESOURCE = R.layout.list_group;
    /**
     * The account widgets below point at the views of the most recently built account panel;
     * refreshUserDataResult writes to them later, so they are null until getChildView has run for
     * group 0.
     */
    private TextView email;
    private TextView time;
    private TextView rewardTime;
    private ImageView outButton;
    private TextView accountRewardGet;
    private RadioGroup groupRoute;
    private RadioGroup groupLang;
    private RadioGroup groupDNS;
    private TextView referralCodeV;
    private TextView referrer_value;
    private EditText referrer_edit;
    private TextView referrer_get;

    private TextView version;


    /**
     * The radio buttons are read by the listeners of their panels, so the fields must hold the
     * buttons of the panel that is on screen.
     */
    private RadioButton rbRoute0;
    private RadioButton rbRoute1;
    private RadioButton rbRoute2;
    private RadioButton rbRoute3;
    private RadioButton rbLang1;
    private RadioButton rbLang2;
    private RadioButton userDnsDefault;
    private RadioButton userDnsLocal;
    private RadioButton userDnsDefaultSelfDns;
    private RadioButton userDnsLocalSelfDns;
    private EditText oldPass;
    private EditText newPass;
    private EditText newPassConfirm;
    private Button passUpdateSubmit;
    private Button subEmailSubmit;
    private Button feedbackSubmit;

    private EditText subEmail;
    private TextView GroupHead;
    private TextView alasGroupHead;
    private EditText feedback;

    /**
     * context is used for toasts, the system language fallback and language switching, while
     * activity supplies strings, the inflater, the loading indicator, backMain and the result
     * listener for every event.
     */
    public CustomELVAdapter(Context context, UserActivity activity, int[] groupIcons) {

        this.context = context;
        this.activity = activity;
        this.groupIcons = groupIcons;

        //The groups are matched to the icons by position, so they
        //must be added in the same order as the images in the array.
        groupNameList = new ArrayList<String>();
        // getGroupView and getChildView pick each section by its position here: 0 account, 1
        // route, 2 password, 3 sub email, 4 feedback, 5 language, 6 DNS, 7 about. Each group reads
        // the image at its own position, so groupIcons needs at least eight entries.
        groupNameList.add(activity.getString(R.string.user_data_details));
        groupNameList.add(activity.getString(R.string.user_data_route));
        groupNameList.add(activity.getString(R.string.user_data_pass_update));
        groupNameList.add(activity.getString(R.string.user_data_sub_email));
        groupNameList.add(activity.getString(R.string.user_data_Feedback));
        groupNameList.add(activity.getString(R.string.user_data_lang));
        groupNameList.add(activity.getString(R.string.user_data_dns));
        groupNameList.add(activity.getString(R.string.user_data_about_us));

        // The inflater comes from the activity rather than the context argument; getChildView
        // fetches it again if it is ever null.
        inflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns only a label such as "group-2" for position 2; the visible header text comes from
     * getGroupName.
     */
    @Override
    public String getGroup(int groupPosition) {
        return("group-" + groupPosition);
    }

    /**
     * Children carry no data, since getChildView builds each panel from groupPosition alone.
     */
    @Override
    public String getChild(int groupPosition, int childPosition) {
        return("");
    }

    /**
     * Ids equal positions; the group list is fixed at construction, which is what lets
     * hasStableIds report true.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Each group has exactly one child, so this id is always 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Header rows are the only views that reuse convertView; they all share the same layout.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.list_group, null);
        }
        // These fields are overwritten on every call and end up pointing at the last header bound.
        GroupHead = convertView.findViewById(R.id.lblListHeader);
        alasGroupHead = convertView.findViewById(R.id.alsaListHeader);
        if(getGroupName(groupPosition) != null) {
            GroupHead.setText(getGroupName(groupPosition));
            // The icon comes from groupIcons at the same position as the name.
            // setCompoundDrawables draws with the bounds the caller set, so the 54 by 54 pixel
            // bounds are required for the icon to show.
            Drawable img = ContextCompat.getDrawable(activity, groupIcons[groupPosition]);
            img.setBounds(0, 0, 54, 54);


            GroupHead.setCompoundDrawables(img, null, null, null);
            if (groupPosition == 1) {
                // Route status 0 to 3 picks the label; any other value sets no text, so the label
                // keeps whatever text the view already held.
                Integer intRoute = AstarUtility.getRouteStatus();
                if (intRoute == 0) {
                    alasGroupHead.setText(activity.getString(R.string.user_data_route0));
                } else if (intRoute == 1) {
                    alasGroupHead.setText(activity.getString(R.string.user_data_route1));
                } else if (intRoute == 2) {
                    alasGroupHead.setText(activity.getString(R.string.user_data_route2));
                } else if (intRoute == 3) {
                    alasGroupHead.setText(activity.getString(R.string.user_data_route3));
                }
                alasGroupHead.setVisibility(View.VISIBLE);
            } else if (groupPosition == 3) {
                // Shows the cached secondary email, or an empty label when none is cached.
                String subEmailT = CacheObject.getInstance().getString("subEmail", "");
                alasGroupHead.setText(subEmailT);
                alasGroupHead.setVisibility(View.VISIBLE);
            }else if (groupPosition == 5) {
                // 获取选择的语言
                String langT = AstarUtility.getLangCache();
                // 若为空则获取系统语言
                if(StringUtils.isBlank(langT)){
                    langT = AstarUtility.getParamLocal(context);
                }
                // Only the code "zh" gives the Chinese label; any other code, such as "en", gives
                // "English".
                if("zh".equals(langT)){
                    alasGroupHead.setText("简体中文");
                }else{
                    alasGroupHead.setText("English");
                }
                alasGroupHead.setVisibility(View.VISIBLE);
            } else if (groupPosition == 6) {
                // DNS status runs 1 to 4, unlike route status, which starts at 0; an unknown value
                // sets no text.
                Integer intDns = AstarUtility.getDNSStatus();
                if (intDns == 1) {
                    alasGroupHead.setText(activity.getString(R.string.user_dns_default));
                } else if (intDns == 2) {
                    alasGroupHead.setText(activity.getString(R.string.user_dns_local));
                } else if (intDns == 3) {
                    alasGroupHead.setText(activity.getString(R.string.user_dns_default_sefldns));
                } else if (intDns == 4) {
                    alasGroupHead.setText(activity.getString(R.string.user_dns_local_sefldns));
                }
                alasGroupHead.setVisibility(View.VISIBLE);
            }else {
                // Groups 0, 2, 4 and 7 have no side value; INVISIBLE still keeps the label's space
                // in the row.
                alasGroupHead.setVisibility(View.INVISIBLE);
            }

        }
        return convertView;
    }

    /**
     * Returns the icon resource id at a position, the same one getGroupView draws.
     */
    public int getImage(int position) {
        return(groupIcons[position]);
    }

    public String getGroupName(int position) {

        return(groupNameList.get(position));
    }

    @Override
    public int getGroupCount() {
        // Eight, one per name added in the constructor.
        return(groupNameList.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return (1);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child row itself takes no selection; the buttons and fields inside it handle their
        // own input.
        return (false);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if(inflater == null){
            inflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView == null) {
            // Every branch below inflates and returns its own layout, so a view is returned as
            // passed in only for a position outside 0 to 7.
            convertView = inflater.inflate(R.layout.list_item_account, null);
        }
        if (groupPosition == 0) {
            convertView = inflater.inflate(R.layout.list_item_account, null);
            email = convertView.findViewById(R.id.account_email_value);
            time = convertView.findViewById(R.id.account_time_value);
            rewardTime = convertView.findViewById(R.id.account_reward_time_value);
            outButton = convertView.findViewById(R.id.account_out_value);
            accountRewardGet = convertView.findViewById(R.id.account_reward_get);
            referralCodeV = convertView.findViewById(R.id.referral_code_value);
            referrer_value = convertView.findViewById(R.id.referrer_value);
            referrer_edit = convertView.findViewById(R.id.referrer_edit);
            referrer_get = convertView.findViewById(R.id.referrer_get);

            // userData is the cached user JSON. With fastjson, getString gives null for a missing
            // key and getIntValue gives 0, so a missing rewardTime reads as 0.
            JSONObject obj = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
            // emailT is captured when the panel is built and used by all three click listeners of
            // this panel.
            final String emailT = obj.getString("email");
            final String timeT = obj.getString("nCurrValidTime");
            final int rewardTimeT = obj.getIntValue("rewardTime");
            final String referralCode = obj.getString("referralCode");
            final String referrer = obj.getString("referrer");
            email.setText(emailT);
            time.setText(timeT);
            // For example, rewardTime 5 shows "5 day".
            rewardTime.setText(rewardTimeT + " day");
            referralCodeV.setText(referralCode);
            // A bound referrer is shown read-only; otherwise the edit box and the bind button
            // appear so one can be entered.
            if(StringUtils.isNotBlank(referrer)){
                referrer_value.setText(referrer);
                referrer_value .setVisibility(View.VISIBLE);
                referrer_edit.setVisibility(View.GONE);
                referrer_get.setVisibility(View.GONE);
            }else{
                referrer_value.setVisibility(View.GONE);
                referrer_edit.setVisibility(View.VISIBLE);
                referrer_get.setVisibility(View.VISIBLE);
                referrer_get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The code is read at click time; whitespace-only input counts as blank
                        // and only shows the validation toast.
                        String referrerCode = referrer_edit.getText().toString();
                        if(StringUtils.isBlank(referrerCode)){
                            Toast.makeText(context, R.string.referrer_code_validate, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // 绑定邀请码
                        bindReferrer(emailT, referrerCode);
                    }
                });
            }

            outButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logout(emailT);
                }
            });

            // The claim button appears only for a positive reward, e.g. 3 shows it and 0 hides it.
            if(rewardTimeT > 0){
                accountRewardGet.setVisibility(View.VISIBLE);
                accountRewardGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 领取奖励时长
                        rewardTimeGet(emailT);
                    }
                });
            }else{
                accountRewardGet.setVisibility(View.GONE);
            }

        }else if (groupPosition == 1) {
            convertView = inflater.inflate(R.layout.list_item_route, null);
            // The status at build time is kept final so the listener can tell whether the user
            // actually changed it.
            final Integer intRoute = AstarUtility.getRouteStatus();
            groupRoute = convertView.findViewById(R.id.routeRadioGroup);
            // Buttons are taken by their child index, so the layout order of the four buttons must
            // match route numbers 0 to 3.
            rbRoute0 = (RadioButton)groupRoute.getChildAt(0);
            rbRoute1 = (RadioButton)groupRoute.getChildAt(1);
            rbRoute2 = (RadioButton)groupRoute.getChildAt(2);
            rbRoute3 = (RadioButton)groupRoute.getChildAt(3);
            // The starting check is set before the listener is attached, so building the panel
            // neither saves a route nor calls backMain.
            if(intRoute == 0){
                rbRoute0.setTextColor(Color.rgb(56, 133, 212));
                rbRoute0.setChecked(true);
            }else if(intRoute == 1){
                rbRoute1.setTextColor(Color.rgb(56, 133, 212));
                rbRoute1.setChecked(true);
            }else if(intRoute == 2){
                rbRoute2.setTextColor(Color.rgb(56, 133, 212));
                rbRoute2.setChecked(true);
            }else if(intRoute == 3){
                rbRoute3.setTextColor(Color.rgb(56, 133, 212));
                rbRoute3.setChecked(true);
            }

            groupRoute.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Starts at 0, so a checked id matching no button saves route 0; only the
                    // picked button gets the blue text and the others turn white.
                    Integer pickedRoute = 0;
                    if(rbRoute0.getId() == checkedId){
                        rbRoute0.setTextColor(Color.rgb(56, 133, 212));
                        rbRoute1.setTextColor(Color.WHITE);
                        rbRoute2.setTextColor(Color.WHITE);
                        rbRoute3.setTextColor(Color.WHITE);
                    }else if(rbRoute1.getId() == checkedId){
                        rbRoute1.setTextColor(Color.rgb(56, 133, 212));
                        rbRoute0.setTextColor(Color.WHITE);
                        rbRoute2.setTextColor(Color.WHITE);
                        rbRoute3.setTextColor(Color.WHITE);
                        pickedRoute = 1;
                    }else if(rbRoute2.getId() == checkedId){
                        rbRoute2.setTextColor(Color.rgb(56, 133, 212));
                        rbRoute0.setTextColor(Color.WHITE);
                        rbRoute1.setTextColor(Color.WHITE);
                        rbRoute3.setTextColor(Color.WHITE);
                        pickedRoute = 2;
                    }else if(rbRoute3.getId() == checkedId){
                        rbRoute3.setTextColor(Color.rgb(56, 133, 212));
                        rbRoute0.setTextColor(Color.WHITE);
                        rbRoute1.setTextColor(Color.WHITE);
                        rbRoute2.setTextColor(Color.WHITE);
                        pickedRoute = 3;
                    }
                    // The new route is saved first, then the flag records whether it differs from
                    // the build-time value: built with 2, picking 3 sets 1; picking 2 again sets
                    // 0. backMain then leaves this screen.
                    AstarUtility.setRouteStatus(pickedRoute);

                    if(pickedRoute.intValue() != intRoute.intValue()){
                        CacheObject.getInstance().putInt("isChangeRoute", 1);     //隧道配置策略变换
                    }else{
                        CacheObject.getInstance().putInt("isChangeRoute", 0);
                    }
                    activity.backMain();
                }
            });

        }else if (groupPosition == 2) {
            convertView = inflater.inflate(R.layout.list_item_pass, null);

            oldPass = convertView.findViewById(R.id.old_pass);
            newPass = convertView.findViewById(R.id.new_pass);
            newPassConfirm = convertView.findViewById(R.id.new_pass_confirm);
            passUpdateSubmit = convertView.findViewById(R.id.pass_update_submit);

            passUpdateSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order and the first failure shows its toast and stops: blank
                    // old password, blank new password, then a confirmation that differs from the
                    // new one.
                    String oldPassT = oldPass.getText().toString();
                    String newPassT = newPass.getText().toString();
                    String newPassConfirmT = newPassConfirm.getText().toString();

                    if(StringUtils.isBlank(oldPassT)){
                        Toast.makeText(context, R.string.user_data_old_pass_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(StringUtils.isBlank(newPassT)){
                        Toast.makeText(context, R.string.user_data_new_pass_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The confirmation is only compared, never checked for blank, so new "abc"
                    // with an empty confirmation fails here with the mismatch toast.
                    if(!newPassT.equals(newPassConfirmT)){
                        Toast.makeText(context, R.string.user_data_pass_update_confirm_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The account email is read from the cache at click time, not when the panel
                    // was built.
                    JSONObject obj = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
                    String emailT = obj.getString("email");
                    changePassword(emailT, oldPassT, newPassT);
                }
            });

        }else if (groupPosition == 3) {
            convertView = inflater.inflate(R.layout.list_item_subemail, null);

            subEmail = convertView.findViewById(R.id.sub_email);
            subEmailSubmit = convertView.findViewById(R.id.sub_email_submit);

            subEmailSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rejects a blank entry, then one AstarUtility.validateEmail refuses, then one
                    // equal to the cached secondary email; the last comparison is exact and
                    // case-sensitive.
                    String subEmailT = subEmail.getText().toString();
                    if(StringUtils.isBlank(subEmailT)){
                        Toast.makeText(context, R.string.rp_login_no_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!AstarUtility.validateEmail(subEmailT)){
                        Toast.makeText(context, R.string.rp_login_format_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String subEmailCache = CacheObject.getInstance().getString("subEmail", "");
                    if(subEmailCache.equals(subEmailT)){
                        Toast.makeText(context, R.string.user_data_sub_email_no, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject obj = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
                    String emailT = obj.getString("email");
                    subEmail(emailT, subEmailT);
                }
            });

        }
        else if (groupPosition == 4) {
            convertView = inflater.inflate(R.layout.list_item_feedback, null);

            feedback = convertView.findViewById(R.id.feedback_text);
            feedbackSubmit = convertView.findViewById(R.id.feedback_submit);

            feedbackSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whitespace-only feedback counts as blank and is refused with a toast.
                    String feedbackT = feedback.getText().toString();
                    if(StringUtils.isBlank(feedbackT)){
                        Toast.makeText(context, R.string.user_data_Feedback_msg_err, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject obj = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
                    String emailT = obj.getString("email");
                    feedbackMsg(emailT, feedbackT);
                }
            });

        }else if (groupPosition == 5) {
            convertView = inflater.inflate(R.layout.list_item_lang, null);
            //获取缓存
            String langT = AstarUtility.getLangCache();
            // With no cached choice, the system language from getParamLocal decides the starting
            // button, as in the header label.
            if(StringUtils.isBlank(langT)){
                langT = AstarUtility.getParamLocal(context);
            }
            groupLang = convertView.findViewById(R.id.langRadioGroup);
            // Child 0 is English and child 1 is Chinese, matching the inLang values 0 and 1 below.
            rbLang1 = (RadioButton)groupLang.getChildAt(0);
            rbLang2 = (RadioButton)groupLang.getChildAt(1);

            if("zh".equals(langT)){
                rbLang2.setTextColor(Color.rgb(56, 133, 212));
                rbLang2.setChecked(true);
            }else{
                rbLang1.setTextColor(Color.rgb(56, 133, 212));
                rbLang1.setChecked(true);
            }

            groupLang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Any checked id other than rbLang1 is treated as Chinese.
                    int inLang = 0;
                    if(rbLang1.getId() == checkedId){
                        rbLang1.setTextColor(Color.rgb(56, 133, 212));
                        rbLang2.setTextColor(Color.WHITE);
                        inLang = 0;
                    }else{
                        rbLang2.setTextColor(Color.rgb(56, 133, 212));
                        rbLang1.setTextColor(Color.WHITE);
                        inLang = 1;
                    }

                    if(inLang != 0){
                        // 切换为中文
                        MultiLanguageUtils.changeLanguage(context, "zh", "ZH");
                    }else{
                        // 切换为英文
                        MultiLanguageUtils.changeLanguage(context, "en", "US");
                    }

                    // A language switch is not a route or DNS change, so the flag is cleared
                    // before going back.
                    CacheObject.getInstance().putInt("isChangeRoute", 0);
                    activity.backMain();
                }
            });
        }else if (groupPosition == 6) {
            convertView = inflater.inflate(R.layout.list_item_dns, null);
            //获取缓存
            boolean isDnsEffective = StringUtils.isNotBlank(CacheObject.getInstance().getString("rootDns", ""));
            // Kept final so the listener can compare the picked value with the status at build
            // time.
            final Integer intDns = AstarUtility.getDNSStatus();
            groupDNS = convertView.findViewById(R.id.dnsRadioGroup);
            // Buttons are taken by child index, so the layout order must match DNS values 1 to 4.
            userDnsDefault = (RadioButton)groupDNS.getChildAt(0);
            userDnsLocal = (RadioButton)groupDNS.getChildAt(1);
            userDnsDefaultSelfDns = (RadioButton)groupDNS.getChildAt(2);
            userDnsLocalSelfDns = (RadioButton)groupDNS.getChildAt(3);

            if(isDnsEffective){
                userDnsDefaultSelfDns.setVisibility(View.VISIBLE);
                userDnsLocalSelfDns.setVisibility(View.VISIBLE);
            }else{
                userDnsDefaultSelfDns.setVisibility(View.GONE);
                userDnsLocalSelfDns.setVisibility(View.GONE);
            }

            // Values 1 to 4 check the matching button; any other value leaves all four unchecked.
            if(intDns == 1){
                userDnsDefault.setTextColor(Color.rgb(56, 133, 212));
                userDnsDefault.setChecked(true);
            }else if(intDns == 2){
                userDnsLocal.setTextColor(Color.rgb(56, 133, 212));
                userDnsLocal.setChecked(true);
            }else if(intDns == 3){
                userDnsDefaultSelfDns.setTextColor(Color.rgb(56, 133, 212));
                userDnsDefaultSelfDns.setChecked(true);
            }else if(intDns == 4){
                userDnsLocalSelfDns.setTextColor(Color.rgb(56, 133, 212));
                userDnsLocalSelfDns.setChecked(true);
            }

            // The listener is set after the initial check, as with the route group. pickedDns
            // starts at 1, so an id that matches no button saves the default DNS.
            groupDNS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    Integer pickedDns = 1;
                    if(userDnsDefault.getId() == checkedId){
                        userDnsDefault.setTextColor(Color.rgb(56, 133, 212));
                        userDnsLocal.setTextColor(Color.WHITE);
                        userDnsDefaultSelfDns.setTextColor(Color.WHITE);
                        userDnsLocalSelfDns.setTextColor(Color.WHITE);
                    }else if(userDnsLocal.getId() == checkedId){
                        userDnsLocal.setTextColor(Color.rgb(56, 133, 212));
                        userDnsDefault.setTextColor(Color.WHITE);
                        userDnsDefaultSelfDns.setTextColor(Color.WHITE);
                        userDnsLocalSelfDns.setTextColor(Color.WHITE);
                        pickedDns = 2;
                    }else if(userDnsDefaultSelfDns.getId() == checkedId){
                        userDnsLocal.setTextColor(Color.WHITE);
                        userDnsDefault.setTextColor(Color.WHITE);
                        userDnsDefaultSelfDns.setTextColor(Color.rgb(56, 133, 212));
                        userDnsLocalSelfDns.setTextColor(Color.WHITE);
                        pickedDns = 3;
                    }else if(userDnsLocalSelfDns.getId() == checkedId){
                        userDnsLocal.setTextColor(Color.WHITE);
                        userDnsDefault.setTextColor(Color.WHITE);
                        userDnsDefaultSelfDns.setTextColor(Color.WHITE);
                        userDnsLocalSelfDns.setTextColor(Color.rgb(56, 133, 212));
                        pickedDns = 4;
                    }

                    // Same pattern as the route panel: save, set the flag to 1 only when the pick
                    // differs from the build-time value, then go back.
                    AstarUtility.setDNSStatus(pickedDns);


                    if(pickedDns.intValue() != intDns.intValue()){
                        CacheObject.getInstance().putInt("isChangeRoute", 1);     //DNS设置变更
                    }else{
                        CacheObject.getInstance().putInt("isChangeRoute", 0);
                    }
                    activity.backMain();
                }
            });
        }else if (groupPosition == 7) {
            // The about panel shows a fixed version string set here, not one read from the
            // package.
            convertView = inflater.inflate(R.layout.list_item_aboutus, null);
            version = convertView.findViewById(R.id.account_version_value);
            version.setText("1.2.0");
        }

        return convertView;
    }

    /**
     * 登出
     * @param email
     */
    private void logout(String email) {
        // The loading indicator is shown before the event starts; the activity is both the event's
        // constructor argument and its result listener, so it receives the outcome.
        activity.showLoading();
        LogoutEvent logoutEvent = new LogoutEvent(activity);
        logoutEvent.setInitDataResultListener(activity);
        logoutEvent.execute(email);
    }

    /**
     * 修改密码
     * @param email
     */
    private void changePassword(String email, String oldPass, String newPass) {
        // Arguments reach the event in the order email, old password, new password.
        activity.showLoading();
        ChangePassEvent changePassEvent = new ChangePassEvent(activity);
        changePassEvent.setInitDataResultListener(activity);
        changePassEvent.execute(email, oldPass, newPass);
    }

    /**
     * 修改邮箱
     * @param email
     */
    private void subEmail(String email, String subEmail) {
        // The first argument is the account email, the second the new secondary email checked by
        // the panel.
        activity.showLoading();
        SubEmailEvent subEmailEvent = new SubEmailEvent(activity);
        subEmailEvent.setInitDataResultListener(activity);
        subEmailEvent.execute(email, subEmail);
    }

    /**
     * 反馈消息
     * @param email
     */
    private void feedbackMsg(String email, String msg) {
        // Sends the account email together with the feedback text.
        activity.showLoading();
        FeedbackEvent feedbackEvent = new FeedbackEvent(activity);
        feedbackEvent.setInitDataResultListener(activity);
        feedbackEvent.execute(email, msg);
    }

    /**
     * 获取奖励时长
     * @param email
     */
    private void rewardTimeGet(String email) {
        // Called only from the claim button, which is shown only when rewardTime is positive.
        activity.showLoading();
        RewardTimeEvent rewardTimeEvent = new RewardTimeEvent(activity);
        rewardTimeEvent.setInitDataResultListener(activity);
        rewardTimeEvent.execute(email);
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserData() {
        // Unlike the calls above it shows no loading indicator; the account email is taken from
        // the cached userData.
        JSONObject obj = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
        String email = obj.getString("email");
        UserDataEvent userDataEvent = new UserDataEvent(activity);
        userDataEvent.setInitDataResultListener(activity);
        userDataEvent.execute(email);
    }
    /**
     * 刷新用户信息完成
     */
    public void refreshUserDataResult() {
        // Writes into the account widgets held in fields, so the account panel must have been
        // built. The claim button is always hidden here, whatever rewardTime now holds, and email
        // and referral code are not refreshed.
        JSONObject obj = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
        final String timeT = obj.getString("nCurrValidTime");
        final int rewardTimeT = obj.getIntValue("rewardTime");
        final String referrer = obj.getString("referrer");

        time.setText(timeT);
        rewardTime.setText(rewardTimeT + " day");
        accountRewardGet.setVisibility(View.GONE);
        // A newly bound referrer replaces the edit box; with no referrer the current visibility is
        // left as it is.
        if(StringUtils.isNotBlank(referrer)){
            referrer_value.setText(referrer);
            referrer_value .setVisibility(View.VISIBLE);
            referrer_edit.setVisibility(View.GONE);
            referrer_get.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定邀请人
     * @param email
     * @param referrer
     */
    public void bindReferrer(String email, String referrer) {
        // No loading indicator is shown here; the panel's bind button calls this after rejecting a
        // blank code.
        ReferrerEvent referrerEvent = new ReferrerEvent(activity);
        referrerEvent.setInitDataResultListener(activity);
        referrerEvent.execute(email, referrer);
    }

}
