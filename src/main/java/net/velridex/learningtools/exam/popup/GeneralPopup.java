/*
 * A dialog calculator that applies each operator as soon as it is pressed, strictly left to right
 * with no precedence. onClick sends every key to one handler: digit, dot, back, sign and percent
 * edit the number being typed, while operator and equal fold that number into accumulator through
 * calculate. All handlers share input, accumulator, pendingOp and fresh. showValue writes a result
 * back into input so it becomes the next operand. Values are BigDecimal and are displayed through
 * format, rounded to ten decimals.
 */
package net.velridex.learningtools.exam.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.velridex.learningtools.R;

/**
 * 通用计算器：四则运算、百分号、正负号、退格、清除，按键即算（如 1 + 2 × 3 = 9）
 */
public class GeneralPopup extends Dialog implements View.OnClickListener {

    protected TextView tvProcess;   //算式
    protected TextView tvResult;    //当前数 / 结果
    /**
     * Holds only text that current() can parse or treat as zero; it is empty right after an
     * operator and holds the shown result after showValue.
     */
    protected StringBuilder input = new StringBuilder(); //正在输入的数
    /**
     * Null when there is no left operand: at start and after equal or clear.
     */
    private BigDecimal accumulator;  //已算出的值
    private String pendingOp;        //等待计算的运算符
    protected boolean fresh;         //显示的是结果，再按数字就重新输入

    public GeneralPopup(Context context) {
        this(context, R.layout.popup_general_calculator);
    }

    /**
     * A subclass may pass its own layout, but that layout must contain every id listed below,
     * because a missing one makes findViewById return null and setOnClickListener throw.
     */
    protected GeneralPopup(Context context, int layoutId) {
        super(context);
        // Must come before setContentView, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvProcess = findViewById(R.id.tvProcess);
        tvResult = findViewById(R.id.tvResult);
        int[] ids = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7,
                R.id.btn8, R.id.btn9, R.id.btnDot, R.id.btnAdd, R.id.btnSub, R.id.btnMul, R.id.btnDiv,
                R.id.btnEqual, R.id.btnClear, R.id.btnBack, R.id.btnSign, R.id.btnPercent, R.id.tvClose};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Starts with input "0" and fresh set, so the first digit replaces the zero.
        showValue(BigDecimal.ZERO);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvClose) {
            dismiss();
        } else if (id == R.id.btnDot) {
            dot();
        } else if (id == R.id.btnAdd) {
            operator("+");
        } else if (id == R.id.btnSub) {
            operator("-");
        } else if (id == R.id.btnMul) {
            operator("×");
        } else if (id == R.id.btnDiv) {
            operator("÷");
        } else if (id == R.id.btnEqual) {
            equal();
        } else if (id == R.id.btnClear) {
            clear();
        } else if (id == R.id.btnBack) {
            back();
        } else if (id == R.id.btnSign) {
            sign();
        } else if (id == R.id.btnPercent) {
            percent();
        } else {
            // Any other id is a digit button, and the button's label text is appended as the
            // digit.
            digit(((TextView) v).getText().toString());
        }
    }

    private void digit(String d) {
        if (fresh) {
            input.setLength(0);
            fresh = false;
        }
        // Caps the typed text at 15 characters, counting any sign and dot.
        if (input.length() >= 15) {
            return;
        }
        // A lone zero is replaced and "-0" keeps its sign: "0" then 5 gives "5", and "-0" then 5
        // gives "-5".
        if (input.toString().equals("0")) {
            input.setLength(0);
        } else if (input.toString().equals("-0")) {
            input.setLength(1);
        }
        input.append(d);
        tvResult.setText(input);
    }

    private void dot() {
        if (fresh) {
            input.setLength(0);
            fresh = false;
        }
        if (input.indexOf(".") >= 0) {
            return;
        }
        // A dot with no digit before it gets a leading zero, so "" becomes "0." and "-" becomes
        // "-0.".
        if (input.length() == 0 || input.toString().equals("-")) {
            input.append("0");
        }
        input.append(".");
        tvResult.setText(input);
    }

    private void operator(String op) {
        // A typed number is folded in here. The pendingOp != null test also lets a percent result,
        // which sets fresh, join the chain. For 1 + 2 ×, pressing × adds input 2 to accumulator 1,
        // giving 3.
        if (input.length() > 0 && (!fresh || pendingOp != null)) {
            BigDecimal value = current();
            if (pendingOp == null) {
                accumulator = value;
            } else if (!calculate(value)) {
                // Division by zero has already run clear(), so no operator is stored.
                return;
            }
        } else if (accumulator == null) {
            accumulator = current();
        }
        pendingOp = op;
        input.setLength(0);
        fresh = false;
        tvProcess.setText(format(accumulator) + " " + op);
        tvResult.setText(format(accumulator));
    }

    private void equal() {
        if (pendingOp == null) {
            return;
        }
        // With nothing typed, the left operand is reused, so 5 + = gives 10.
        BigDecimal value = input.length() > 0 ? current() : accumulator;
        tvProcess.setText(format(accumulator) + " " + pendingOp + " " + format(value) + " =");
        if (!calculate(value)) {
            return;
        }
        pendingOp = null;
        BigDecimal result = accumulator;
        // Reset so the next operator takes the result from input, which showValue has just filled.
        accumulator = null;
        showValue(result);
    }

    // accumulator = accumulator pendingOp value；除以 0 时显示错误并清空
    private boolean calculate(BigDecimal value) {
        // Only reached with pendingOp set; a null string in a switch would throw.
        switch (pendingOp) {
            case "+":
                accumulator = accumulator.add(value);
                break;
            case "-":
                accumulator = accumulator.subtract(value);
                break;
            case "×":
                accumulator = accumulator.multiply(value);
                break;
            // Every other operator is division, to twelve decimals rounded half up. So 1 ÷ 3 gives
            // 0.333333333333 before format trims it to ten decimals.
            default:
                if (value.signum() == 0) {
                    // clear() sets input to "0" and fresh to true, so the error text replaces the
                    // 0 on screen and the next key starts over.
                    clear();
                    tvResult.setText("错误");
                    return false;
                }
                accumulator = accumulator.divide(value, 12, RoundingMode.HALF_UP);
                break;
        }
        return true;
    }

    protected void clear() {
        input.setLength(0);
        accumulator = null;
        pendingOp = null;
        tvProcess.setText("");
        showValue(BigDecimal.ZERO);
    }

    private void back() {
        // A shown result cannot be edited one digit at a time.
        if (fresh || input.length() == 0) {
            return;
        }
        input.setLength(input.length() - 1);
        // Input may become empty and is then shown as 0; current() then falls back to accumulator
        // or zero.
        tvResult.setText(input.length() == 0 ? "0" : input);
    }

    private void sign() {
        // With input empty after an operator, this negates accumulator, so 5 + ± puts -5 in input.
        // fresh is left unchanged.
        BigDecimal value = current().negate();
        input.setLength(0);
        input.append(format(value));
        tvResult.setText(input);
    }

    private void percent() {
        // Dividing by 100 always terminates, so divide without a scale cannot throw; 12.5 becomes
        // 0.125.
        BigDecimal value = current().divide(BigDecimal.valueOf(100));
        input.setLength(0);
        input.append(format(value));
        fresh = true;
        tvResult.setText(input);
    }

    /**
     * 当前显示的数
     */
    protected BigDecimal current() {
        String text = input.toString();
        // Text with no digit cannot be parsed. Empty input after an operator stands for the left
        // operand; anything else counts as zero.
        if (text.isEmpty() || text.equals("-") || text.equals(".") || text.equals("-.")) {
            return accumulator != null && input.length() == 0 ? accumulator : BigDecimal.ZERO;
        }
        return new BigDecimal(text);
    }

    /**
     * 把结果显示出来，并作为下一次运算的输入（再按数字则重新输入）
     */
    protected void showValue(BigDecimal value) {
        input.setLength(0);
        input.append(format(value));
        fresh = true;
        tvResult.setText(input);
    }

    protected static String format(BigDecimal value) {
        // Rounds to ten decimals, then drops trailing zeros: 0.666666666667 becomes 0.6666666667,
        // and 2.50 becomes 2.5.
        BigDecimal v = value.setScale(10, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is returned as "0" directly, whatever scale stripTrailingZeros would leave.
        if (v.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form; 1000 after stripTrailingZeros is 1E+3 but prints as
        // "1000".
        return v.toPlainString();
    }
}
