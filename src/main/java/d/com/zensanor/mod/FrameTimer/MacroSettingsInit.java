package d.com.zensanor.mod.FrameTimer;

import d.com.zensanor.core.MacroEntry;
import d.com.zensanor.core.MacroRegistry;

public class MacroSettingsInit
{

    public static void init()
    {
        MacroEntry entry = new MacroEntry();
        entry.id = 999;
        entry.name = "NROVN- Lệnh Chat";
        entry.helpText = helpText();
        MacroRegistry.entries.addElement(entry);
        entry.enabled = true;
    }

    private static String helpText() {
        return "ak: Bật/tắt tự đánh\n" +
               "akX: Tự đánh (delay X)\n" +
               "abf: Bật/tắt auto buff đậu\n" +
               "anhat: Bật/tắt tự nhặt\n" +
               "ttsp: Hiện thông tin sư phụ\n" +
               "ttdt: Hiện thông tin đệ tử\n" +
               "iinfo: Hiện thông tin hành trang\n" +
               "zinfo, tgkv: Hiện thời gian khu vực\n" +
               "showfps: Hiện FPS\n" +
               "atd: Auto up đệ\n" +
               "atdhp: Auto up đệ theo %HP\n" +
               "adanh: Auto đánh quái khi buff đậu cho đệ\n" +
               "adanhxa: Đánh quái ở xa nhất khi dùng adanh\n" +
               "neboss: Né boss, né pk khi up đệ\n" +
               "vutrac: Auto vứt đồ rác\n" +
               "gb: Goback\n" +
               "gbk: Goback khu\n" +
               "gbvt: Goback vị trí\n" +
               "ahs: Auto hồi sinh ngọc\n" +
               "kvt: Khóa vị trí\n" +
               "giukn: Giữ kết nối\n" +
               "khoakhu, ktdlt: Khóa đổi khu TDLT\n" +
               "cz, changezone: Đổi khu theo thời gian\n" +
               "xdh: Xóa địa hình\n" +
               "xdhv2: Thêm kẻ ô vuông cho tile\n" +
               "atn: Auto nhặt đồ ở gần\n" +
               "fixlagak: Chặn đấm khi dùng auto đánh (ak)\n" +
               "hoiskill, cooldown: Hiện thời gian hồi skill\n" +
               "akok: Auto up đệ kok\n" +
               "vdh: Vượt địa hình\n" +
               "skillX: Auto dùng skill X\n" +
               "sX: Tốc độ chạy X\n" +
               "xtb: Xóa tàu bay\n" +
               "xmap: Load map\n" +
               "ts: Tàn sát\n" +
               "tsv2: Tàn sát v2\n" +
               "tsv3: Tàn sát v3\n" +
               "add: Add quái\n" +
               "addd: Add loại quái\n" +
               "rcvt: Xóa hết vị trí\n" +
               "tsall: Tàn sát xuyên map\n" +
               "alogin: Auto reconnect\n" +
               "akhu: Auto đổi lại khu\n" +
               "bando, upskh: Auto up set kích hoạt\n" +
               "cd: Menu cài đặt\n" +
               "annguoi: Ẩn người\n" +
               "anquai: Ẩn quái\n" +
               "annpc: Ẩn npc\n" +
               "anitem: Ẩn item\n" +
               "antk: Ẩn tài khoản\n" +
               "skng: Săn Kong và Godzilla\n" +
               "sb: Săn boss";
    }
}
