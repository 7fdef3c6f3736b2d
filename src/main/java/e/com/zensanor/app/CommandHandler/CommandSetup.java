package e.com.zensanor.app.CommandHandler;

import e.com.zensanor.core.Command;
import e.com.zensanor.core.CommandRegistry;

public class CommandSetup {
	
	public static void register() {
		Command def = new Command();
		
		def.id = 999;
		def.name = "NROVN- Lệnh Chat";
		def.description = helpText();
		
		CommandRegistry.commands.addElement(def);
		def.enabled = true;
	}
	
	private static String helpText() {
		StringBuffer sb = new StringBuffer();
		
		sb.append("ak: Bật/tắt tự đánh\n");
		sb.append("akX: Tự đánh (delay X)\n");
		sb.append("abf: Bật/tắt auto buff đậu\n");
		sb.append("anhat: Bật/tắt tự nhặt\n");
		sb.append("ttsp: Hiện thông tin sư phụ\n");
		sb.append("ttdt: Hiện thông tin đệ tử\n");
		sb.append("iinfo: Hiện thông tin hành trang\n");
		sb.append("zinfo, tgkv: Hiện thời gian khu vực\n");
		sb.append("showfps: Hiện FPS\n");
		sb.append("atd: Auto up đệ\n");
		sb.append("atdhp: Auto up đệ theo %HP\n");
		sb.append("adanh: Auto đánh quái khi buff đậu cho đệ\n");
		sb.append("adanhxa: Đánh quái ở xa nhất khi dùng adanh\n");
		sb.append("neboss: Né boss, né pk khi up đệ\n");
		sb.append("vutrac: Auto vứt đồ rác\n");
		sb.append("gb: Goback\n");
		sb.append("gbk: Goback khu\n");
		sb.append("gbvt: Goback vị trí\n");
		sb.append("ahs: Auto hồi sinh ngọc\n");
		sb.append("kvt: Khóa vị trí\n");
		sb.append("giukn: Giữ kết nối\n");
		sb.append("khoakhu, ktdlt: Khóa đổi khu TDLT\n");
		sb.append("cz, changezone: Đổi khu theo thời gian\n");
		sb.append("xdh: Xóa địa hình\n");
		sb.append("xdhv2: Thêm kẻ ô vuông cho tile\n");
		sb.append("atn: Auto nhặt đồ ở gần\n");
		sb.append("fixlagak: Chặn đấm khi dùng auto đánh (ak)\n");
		sb.append("hoiskill, cooldown: Hiện thời gian hồi skill\n");
		sb.append("akok: Auto up đệ kok\n");
		sb.append("vdh: Vượt địa hình\n");
		sb.append("skillX: Auto dùng skill X\n");
		sb.append("sX: Tốc độ chạy X\n");
		sb.append("xtb: Xóa tàu bay\n");
		sb.append("xmap: Load map\n");
		sb.append("ts: Tàn sát\n");
		sb.append("tsv2: Tàn sát v2\n");
		sb.append("tsv3: Tàn sát v3\n");
		sb.append("add: Add quái\n");
		sb.append("addd: Add loại quái\n");
		sb.append("rcvt: Xóa hết vị trí\n");
		sb.append("tsall: Tàn sát xuyên map\n");
		sb.append("alogin: Auto reconnect\n");
		sb.append("akhu: Auto đổi lại khu\n");
		sb.append("bando, upskh: Auto up set kích hoạt\n");
		sb.append("cd: Menu cài đặt\n");
		sb.append("annguoi: Ẩn người\n");
		sb.append("anquai: Ẩn quái\n");
		sb.append("annpc: Ẩn npc\n");
		sb.append("anitem: Ẩn item\n");
		sb.append("antk: Ẩn tài khoản\n");
		sb.append("skng: Săn Kong và Godzilla\n");
		sb.append("sb: Săn boss");
		
		return sb.toString();
	}

}
