/*
 * Handles sign-in, registration and password reset, and every result comes back through
 * asyncInitDataResultListener. Each action first validates the form and stores what the next step
 * needs in fields, then shows a loading dialog that cannot be cancelled and starts its event. A
 * non-zero code of any type closes the dialog and toasts the message. On success, the type decides
 * the next step: chain into LoginEvent, open the main screen, or report register or reset. The
 * screen is registered with ActivityUtils while it lives, so a global finish can close it.
 */
package cn.com.weldedor.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.com.weldedor.asyncevent.InitDataResultListener;
import cn.com.weldedor.asyncevent.LoginCodeEvent;
import cn.com.weldedor.asyncevent.LoginEvent;
import cn.com.weldedor.asyncevent.RegisterEvent;
import cn.com.weldedor.asyncevent.ResetPasswordEvent;
import cn.com.weldedor.base.BaseAppCompatActivity;
import cn.com.weldedor.dialog.LoadingDialog;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.ActivityUtils;
import cn.com.weldedor.utils.AstarUtility;

import com.belvetec.ang.AstarMainActivity;

import io.github.alrerel.igniterast.R;
import io.github.alrerel.igniterast.databinding.ActivityAstarLoginBinding;
import io.github.alrerel.igniterast.databinding.ActivityAstarRegisterBinding;

import org.apache.commons.lang3.StringUtils;

/**
 * Sign-in screen with its register form. Both layouts are inflated once; the activity shows one of
 * them at a time with setContentView. Sign in runs LoginCodeEvent (FIRST_EVENT) and then LoginEvent
 * (SECOND_EVENT); register and reset password both answer ZERO_EVENT, told apart by isRegister.
 */
public class LoginActivity extends BaseAppCompatActivity implements InitDataResultListener {

    private ActivityAstarLoginBinding loginBinding;
    private ActivityAstarRegisterBinding registerBinding;
    private Dialog mLoadingDialog;

    private String loginEmail = ""; // 登录邮箱，LoginCodeEvent 成功后继续登录
    private String loginPassword = ""; // 登录密码
    private String registerEmail = ""; // 注册邮箱，注册成功后填回登录表单
    private boolean isRegister = false; // ZERO_EVENT 来自注册(true)还是重置密码(false)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so ActivityUtils.finishAll can close this
        // screen.
        ActivityUtils.addActivity(this);
        loginBinding = ActivityAstarLoginBinding.inflate(getLayoutInflater());
        // Both forms live for the whole activity, so switching between them keeps what the user
        // has typed in each.
        registerBinding = ActivityAstarRegisterBinding.inflate(getLayoutInflater());
        setContentView(loginBinding.getRoot());

        // The listener only fires on later changes, so the box's initial state is applied here
        // once.
        showPassword(loginBinding.cbDisplayPassword.isChecked());
        loginBinding.cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPassword(isChecked);
            }
        });
        loginBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        loginBinding.tvFindPsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
        loginBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setContentView(registerBinding.getRoot());
            }
        });
        registerBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
        registerBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setContentView(loginBinding.getRoot());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    @Override
    public void asyncInitDataResultListener(ResultStatusCurrent resultStatusCurrent) {
        int type = resultStatusCurrent.getType();
        // A failure ends the flow whatever its type, so a failed LoginCodeEvent never starts
        // LoginEvent.
        if (resultStatusCurrent.getCode() != 0) {
            dismissLoading();
            Toast.makeText(this, resultStatusCurrent.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == AstarConstants.FIRST_EVENT) {
            // 已取得 salt 和 passToken，开始登录
            LoginEvent loginEvent = new LoginEvent(this);
            loginEvent.setInitDataResultListener(this);
            // Uses the credentials saved by login(), not the text fields, so edits made while the
            // first request ran do not change what is sent.
            loginEvent.execute(loginEmail, loginPassword);
        } else if (type == AstarConstants.SECOND_EVENT) {
            // 用户信息已缓存，进入主界面
            dismissLoading();
            startActivity(new Intent(this, AstarMainActivity.class));
            // Finishing removes sign-in from the back stack, so Back from the main screen does not
            // return here.
            finish();
        } else if (type == AstarConstants.ZERO_EVENT) {
            dismissLoading();
            // The flag tells the two ZERO_EVENT sources apart and holds whichever of register() or
            // resetPassword() ran last.
            if (isRegister) {
                Toast.makeText(this, R.string.toast_success, Toast.LENGTH_SHORT).show();
                loginBinding.etUserName.setText(registerEmail);
                // Only the e-mail is filled in, so the user must type the new password to sign in.
                loginBinding.etPsw.setText("");
                setContentView(loginBinding.getRoot());
            } else {
                Toast.makeText(this, R.string.rp_send_success, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void login() {
        String email = loginBinding.etUserName.getText().toString().trim();
        String password = loginBinding.etPsw.getText().toString();
        // The short-circuit checks the password only once the e-mail passes, so at most one toast
        // is shown.
        if (!checkEmail(email) || !checkPassword(password)) {
            return;
        }
        loginEmail = email;
        loginPassword = password;
        showLoading();
        LoginCodeEvent loginCodeEvent = new LoginCodeEvent(this);
        loginCodeEvent.setInitDataResultListener(this);
        loginCodeEvent.execute(email);
    }

    private void register() {
        String email = registerBinding.erUserName.getText().toString().trim();
        String password = registerBinding.erPsw.getText().toString();
        // Passwords are compared untrimmed, so a trailing space in one field counts as a mismatch.
        String passwordAgain = registerBinding.erPswR.getText().toString();
        // The referrer code is optional and is sent even when empty.
        String referrerCode = registerBinding.erReferrerCode.getText().toString().trim();
        if (!checkEmail(email) || !checkPassword(password)) {
            return;
        }
        if (!password.equals(passwordAgain)) {
            Toast.makeText(this, R.string.register_pass_no_same, Toast.LENGTH_SHORT).show();
            return;
        }
        isRegister = true;
        registerEmail = email;
        showLoading();
        RegisterEvent registerEvent = new RegisterEvent(this);
        registerEvent.setInitDataResultListener(this);
        registerEvent.execute(email, password, referrerCode);
    }

    private void resetPassword() {
        // Reset reads the sign-in form's e-mail field, so it works only from the sign-in layout
        // where that field is filled.
        String email = loginBinding.etUserName.getText().toString().trim();
        if (!checkEmail(email)) {
            return;
        }
        isRegister = false;
        showLoading();
        ResetPasswordEvent resetPasswordEvent = new ResetPasswordEvent(this);
        resetPasswordEvent.setInitDataResultListener(this);
        resetPasswordEvent.execute(email);
    }

    private boolean checkEmail(String email) {
        // isBlank rejects null, empty and all-whitespace input before the format check runs.
        if (StringUtils.isBlank(email)) {
            Toast.makeText(this, R.string.rp_login_no_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!AstarUtility.validateEmail(email)) {
            Toast.makeText(this, R.string.rp_login_format_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean checkPassword(String password) {
        if (StringUtils.isBlank(password)) {
            Toast.makeText(this, R.string.rp_login_pass_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showPassword(boolean show) {
        if (show) {
            loginBinding.etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            loginBinding.etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the text after the display mode changes.
        loginBinding.etPsw.setSelection(loginBinding.etPsw.getText().length());
    }

    private void showLoading() {
        // The dialog is created once and reused, and it cannot be dismissed by the user, so it
        // stays up until a result arrives.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    private void dismissLoading() {
        // Dismissing only a shown dialog makes this a no-op when a result arrives with no dialog
        // open.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
