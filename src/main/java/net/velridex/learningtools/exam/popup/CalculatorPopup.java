/*
 * Extends the base calculator popup with a five-register time-value-of-money solver. onClick
 * handles CPT, the TVM clear key and the five register keys here, and sends every other key back
 * to GeneralPopup after dropping a pending CPT. tvm either stores the value current() gives into a
 * register or, after CPT, solves that register from the other four with the same cash-flow
 * equation that balance evaluates. The n, iy, pv, pmt and fv registers keep their values across
 * key presses until cleared.
 */
package net.velridex.learningtools.exam.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import net.velridex.learningtools.R;

/**
 * 理财计算器：通用计算器加上货币时间价值（TVM）键 N、I/Y、PV、PMT、FV。
 * 输入数字后按某个 TVM 键即存入该项；按 CPT 再按某个 TVM 键，由其余四项算出该项（期末付款，每期利率 I/Y%）。
 * 现金流有正负：流出记负、流入记正，如 N=10、I/Y=5、PV=-1000、PMT=0，CPT FV 得 1628.89
 */
public class CalculatorPopup extends GeneralPopup {

    private double n;       //期数
    private double iy;      //每期利率（%）
    private double pv;      //现值
    private double pmt;     //每期付款
    private double fv;      //终值
    private boolean cpt;    //按了 CPT，下一个 TVM 键是求值

    public CalculatorPopup(Context context) {
        super(context, R.layout.popup_calculator);
        int[] ids = {R.id.btnN, R.id.btnIY, R.id.btnPV, R.id.btnPMT, R.id.btnFV, R.id.btnCPT, R.id.btnClrTvm};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCPT) {
            cpt = true;
            tvProcess.setText("CPT");
        } else if (id == R.id.btnClrTvm) {
            n = iy = pv = pmt = fv = 0;
            cpt = false;
            tvProcess.setText("TVM 已清除");
        } else if (id == R.id.btnN || id == R.id.btnIY || id == R.id.btnPV || id == R.id.btnPMT || id == R.id.btnFV) {
            // The key's own label becomes the register name in the display, so these buttons must
            // be TextViews.
            tvm(id, ((TextView) v).getText().toString());
        } else {
            // Any ordinary key cancels a pending CPT.
            cpt = false;
            super.onClick(v);
        }
    }

    private void tvm(int id, String name) {
        if (!cpt) {
            double value = current().doubleValue();
            if (id == R.id.btnN) {
                n = value;
            } else if (id == R.id.btnIY) {
                iy = value;
            } else if (id == R.id.btnPV) {
                pv = value;
            } else if (id == R.id.btnPMT) {
                pmt = value;
            } else {
                fv = value;
            }
            tvProcess.setText(name + " = " + format(BigDecimal.valueOf(value)));
            fresh = true;
            return;
        }
        // CPT applies to only one register key.
        cpt = false;
        double result;
        if (id == R.id.btnN) {
            result = computeN();
        } else if (id == R.id.btnIY) {
            result = computeIY();
        } else if (id == R.id.btnPV) {
            result = computePV();
        } else if (id == R.id.btnPMT) {
            result = computePMT();
        } else {
            result = computeFV();
        }
        // Unsolvable or overflowing results leave the stored register unchanged, show an error and
        // clear the typed input.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            tvProcess.setText(name + " 无解");
            tvResult.setText("错误");
            input.setLength(0);
            fresh = true;
            return;
        }
        if (id == R.id.btnN) {
            n = result;
        } else if (id == R.id.btnIY) {
            iy = result;
        } else if (id == R.id.btnPV) {
            pv = result;
        } else if (id == R.id.btnPMT) {
            pmt = result;
        } else {
            fv = result;
        }
        tvProcess.setText(name + " =");
        showValue(BigDecimal.valueOf(result));
    }

    // PV·(1+i)^N + PMT·((1+i)^N − 1)/i + FV = 0
    private double computeFV() {
        double i = iy / 100;
        if (i == 0) {
            // With a zero rate the equation is linear, PV + PMT·N + FV = 0, which avoids dividing
            // by i.
            return -(pv + pmt * n);
        }
        double q = Math.pow(1 + i, n);
        return -(pv * q + pmt * (q - 1) / i);
    }

    private double computePV() {
        double i = iy / 100;
        if (i == 0) {
            // Zero-rate example: N=10, PMT=100 and FV=0 give PV=-1000.
            return -(fv + pmt * n);
        }
        double q = Math.pow(1 + i, n);
        return -(fv + pmt * (q - 1) / i) / q;
    }

    private double computePMT() {
        // An N of zero would divide by zero in both branches.
        if (n == 0) {
            return Double.NaN;
        }
        double i = iy / 100;
        if (i == 0) {
            return -(pv + fv) / n;
        }
        double q = Math.pow(1 + i, n);
        // Example: N=12, I/Y=1, PV=-1000 and FV=0 give q≈1.126825 and PMT≈11.26825/0.126825≈88.85.
        return -(pv * q + fv) * i / (q - 1);
    }

    private double computeN() {
        double i = iy / 100;
        if (i == 0) {
            return pmt == 0 ? Double.NaN : -(pv + fv) / pmt;
        }
        // Solving the equation for (1+i)^N gives this ratio; with I/Y=5, PV=-1000, PMT=0 and
        // FV=1628.89 it is 1.62889, and the log quotient is 10.
        double ratio = (pmt - fv * i) / (pmt + pv * i);
        // A non-positive ratio has no logarithm, so no period count exists.
        if (ratio <= 0) {
            return Double.NaN;
        }
        return Math.log(ratio) / Math.log(1 + i);
    }

    // 牛顿法解每期利率，返回百分数
    private double computeIY() {
        // Starts at 10% per period and takes at most 200 Newton steps, using a central-difference
        // slope.
        double i = 0.1;
        for (int k = 0; k < 200; k++) {
            double f = balance(i);
            double h = 1e-7;
            double d = (balance(i + h) - balance(i - h)) / (2 * h);
            if (d == 0 || Double.isNaN(d)) {
                return Double.NaN;
            }
            double next = i - f / d;
            // A step to -100% or below would make (1+i)^N meaningless, so it moves to the midpoint
            // between the current rate and -1 instead.
            if (next <= -1) {
                next = (i - 1) / 2;
            }
            if (Math.abs(next - i) < 1e-12) {
                return next * 100;
            }
            i = next;
        }
        return Double.NaN;
    }

    private double balance(double i) {
        // Near a zero rate (q-1)/i becomes 0/0, so the linear limit is used.
        if (Math.abs(i) < 1e-12) {
            return pv + pmt * n + fv;
        }
        double q = Math.pow(1 + i, n);
        return pv * q + pmt * (q - 1) / i + fv;
    }
}
