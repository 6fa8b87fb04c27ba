/*
 * Displays the agreement text as a scrolling box. The constructor loads four paragraphs, and paint
 * draws the window of lines starting at topLine plus a scroll-bar thumb. A press on the bar moves
 * topLine to the start of the tapped page.
 */
package unnamed;

import com.lingate.j2me.ui.item.TextBox;
import com.lingate.j2me.ui.item.InputListener;
import com.lingate.j2me.ui.item.PointerHandler;
import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.unit.FontMeasurer;
import com.renvitia.newlyricitem.LyricUtils;
import com.renvitia.newlyricitem.UiConstants;

import java.util.Vector;

import javax.microedition.lcdui.Image;

final class AgreementTextPanel extends TextBox implements InputListener {
    /**
     * The bar spans x barLeft to barRight and y barTop to barTop plus barWidth; paint and
     * onPointerPressed repeat that height as the literal 150.
     */
    private int barLeft = 168;
    private int barTop = 43;
    private Image barImage;
    private int barWidth = 150;
    private int barRight = 176;

    public AgreementTextPanel(AgreementScreen agreementScreen, Image barImage, int x, int y, int extra) {
        super(162, new FontMeasurer(UiConstants.defaultFont), 6);
        this.textX = 3;
        this.textY = 46;
        this.scrollStep = 6;
        this.upKeys = new int[]{-1};
        this.downKeys = new int[]{-2};
        this.barImage = barImage;
        addHandler(new PointerHandler(this));
        String agreeContent = "";
        // Four paragraphs, each indented with spaces and followed by a blank CRLF line except the
        // last.
        String str = new StringBuffer(agreeContent).append("       此无线设备（包括但不限于随设备一起提供的任何媒体，下称“设备”）包含软件，软件的所有权归其第三方供应商及许可方所有（“软件”）,并非远景通讯提供。使用此“设备”即表示您接受此最终用户许可协议。\r\n\r\n").toString();
        String str2 = new StringBuffer(str).append("       不得复制、修改、散布、反向设计、反编译、以别的方式改变或以其它任何手段来泄露该软件的源代码或任何组成部分。为避免疑虑，倘若第三方以书面方式同意遵循这些条款，您将永远有权向其转让该软件的全部权利和义务，当且仅当与收到软件的设备一起时。\r\n\r\n").toString();
        String str3 = new StringBuffer(str2).append("       在使用该软件前，请仔细阅读帮助说明，在详细了解该软件使用方法后开始使用。咨询该软件的使用方法，请联系该软件提供商的客户服务。\r\n\r\n").toString();
        setText(new StringBuffer(str3).append("       此软件是由独立的第三方“按原样”提供，软件的所有权归其第三方及许可方所有， 远景通讯未作任何改动。在适用法律允许的范围内，无论在任何情况下，远景通讯及其第三方供应商和许可方均不对任何继发性或偶然性损害，或任何利润损失及收入损失负责。").toString());
    }

    public final void paint(Painter graphics) {
        graphics.setColor(0xFFFFFF);
        Vector allContent = new Vector();
        // Takes at most visibleLines entries starting at index topLine, stopping at lines.count().
        for (int i = 0; i < this.visibleLines && this.topLine + i < lines.count(); i++) {
            allContent.addElement(lines.get(this.topLine + i));
        }
        for (int i = 0; i < allContent.size(); i++) {
            String line2 = (String) allContent.elementAt(i);
            // Rows are 24 pixels apart from textY, which is 46 as set here, so row 2 sits at y 94.
            graphics.drawString(line2, this.textX, this.textY + i * 24, 0);
        }
        // Scroll bar thumb positioned by the current page
        graphics.drawImage(this.barImage, this.barLeft + 1, this.barTop + LyricUtils.ceilDiv(this.topLine, this.visibleLines) * 150 / LyricUtils.ceilDiv(lines.count(), this.visibleLines), 0);
    }

    public final boolean onPointerPressed(int x, int y) {
        // The hit box starts 3 pixels left of barLeft, so x 165 to 176 counts.
        if (LyricUtils.inRegion(x, y, new int[]{this.barLeft - 3, this.barTop, this.barRight, this.barTop + this.barWidth})) {
            // Jump to the page under the tapped point of the scroll bar
            this.topLine = (y - this.barTop) / (150 / LyricUtils.ceilDiv(lines.count(), this.visibleLines)) * this.visibleLines;
            return true;
        }
        // Presses off the bar return false, leaving the event unconsumed.
        return false;
    }
}
