/*
 * A static table of the three help page texts, indexed by help page number and filled once at
 * class load by appending paragraphs joined by \r\n breaks.
 */
package com.renvitia.newlyricitem;

public final class HelpText {

    public static String[] helpTexts = new String[3];

    static {
        // Page 0 says what the player is, how to set it to trusted to stop security prompts, and
        // that lyrics show when a same-named lyric file sits in the song's folder.
        helpTexts[0] = "  “同步歌词秀”是一款手机音乐播放软件。由于Java平台的特性，签名软件在使用过程中，也可能会频繁的出现安全提示。如果出现这种情况，您只需在文件程序列表选择<同步歌词秀2.0>软件，点击左键后，选择“权限”，选择“可信的”,在使用软件的过程中就不会再出现安全提示了；\r\n";
        helpTexts[0] = new StringBuffer(String.valueOf(helpTexts[0])).append("  现在，您只要将声音文件和与声音文件同文件名的歌词文件保存在手机上的同一文件夹里，就可以使用“同步歌词秀”边播放自己喜爱的手机音乐，边在手机音乐播放时同步显示歌词。没有歌词文件时，声音文件也会正常播放。").toString();
        helpTexts[1] = "";
        // Page 1 starts empty and gets one paragraph on LRC lyric support for mp3 and m4a files.
        helpTexts[1] = new StringBuffer(String.valueOf(helpTexts[1])).append("    “同步歌词秀”支持的是LRC格式的歌词文件，当用户选择播放一首歌曲后，如果手机上装载声音文件（mp3，m4a）的文件夹中有与声音文件同名的LRC歌词文件，即可在手机上显示出歌词。\r\n").toString();
        // Page 2 holds two headed sections, adding songs and playing songs, each with numbered
        // steps.
        helpTexts[2] = "添加歌曲\r\n";
        helpTexts[2] = new StringBuffer(String.valueOf(helpTexts[2])).append("  1、进入歌词秀，选择歌曲播放列表界面中的“添歌”，程序会自动搜索列出手机中所有可以播放的歌曲列表。\r\n").toString();
        helpTexts[2] = new StringBuffer(String.valueOf(helpTexts[2])).append("  2、使用上下键选择切换待选歌曲的名称。\r\n").toString();
        helpTexts[2] = new StringBuffer(String.valueOf(helpTexts[2])).append("  3、使用“标记”来为要添加进播放列表的歌曲做标记，标记完成后按“确定”键，即可将所选择的歌曲添加到播放列表中。\r\n").toString();
        helpTexts[2] = new StringBuffer(String.valueOf(helpTexts[2])).append("  4、同样，需要清除播放列表的歌曲时，重复上面步骤，取消已经标记歌曲的标记即可。\r\n").toString();
        helpTexts[2] = new StringBuffer(String.valueOf(helpTexts[2])).append("播放歌曲\r\n").toString();
        helpTexts[2] = new StringBuffer(String.valueOf(helpTexts[2])).append("  1、选择“播放”按钮即可播放当前位置的歌曲，使用“上下”键来切换歌曲，如需要立即播放当前光标选中的歌曲，请按下“播放”键。\r\n").toString();
        helpTexts[2] = new StringBuffer(String.valueOf(helpTexts[2])).append("  2、使用“左右”键来切换“暂停”、“停止”、“歌词”、“添歌”、“播放模式”的图标状态，选中的图标状态会亮显，按“确认”键，即可进入该状态。\r\n").toString();
    }
}
