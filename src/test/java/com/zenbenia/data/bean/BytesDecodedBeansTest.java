/*
 * Builds inputs field by field and checks that MessageData and ContractSortInfo decode each field
 * in wire order, then checks the range rule of EsMinDataParams' head fill type. Each decoding test
 * sizes its buffer to the exact sum of its field widths, so buf.array() holds only the laid-out
 * fields.
 */
package com.zenbenia.data.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenbenia.data.bean.base.MessageData;
import com.zenbenia.data.bean.quote.ContractSortInfo;
import com.zenbenia.data.bean.quote.EsMinDataParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Bytes are laid out by hand: little endian, fixed strings UTF-8 zero-padded to their width.
 */
@RunWith(RobolectricTestRunner.class)
public class BytesDecodedBeansTest {

    /**
     * Writes the UTF-8 bytes and then zeros up to width. Text longer than width in UTF-8 makes the
     * padding size negative, and that throws. Each CJK character takes three bytes, so "通知" fills
     * 6 of its 101.
     */
    private static void putFixed(ByteBuffer buf, String text, int width) {
        byte[] src = text.getBytes(StandardCharsets.UTF_8);
        buf.put(src);
        buf.put(new byte[width - src.length]);
    }

    @Test
    public void messageDecodesInWireOrderWithUnsignedIdAndLengthPrefixedContent() {
        byte[] content = "行情提示 ok".getBytes(StandardCharsets.UTF_8);
        // 4 + 11 + 21 + 1 + 11 + 21 + 21 + 101 + 2 + 15 + 3 = 211 bytes. The 15 is the UTF-8
        // length of the content (four CJK characters at 3 bytes each, a space and two letters),
        // and the 3 is the trailing filler.
        ByteBuffer buf = ByteBuffer.allocate(4 + 11 + 21 + 1 + 11 + 21 + 21 + 101 + 2 + content.length + 3)
                .order(ByteOrder.LITTLE_ENDIAN);
        // All bits set is -1 as a Java int, so expecting 4294967295 shows the id is read as an
        // unsigned 32-bit value.
        buf.putInt(0xFFFFFFFF);
        putFixed(buf, "C01", 11);
        putFixed(buf, "user7", 21);
        buf.put((byte) 'H');
        putFixed(buf, "S9", 11);
        putFixed(buf, "2024-05-06 09:30:00", 21);
        putFixed(buf, "2024-05-07 15:00:00", 21);
        putFixed(buf, "通知", 101);
        // A two-byte length prefix, 15 here; the content assert and the ignored "xyz" show that
        // exactly this many bytes are read.
        buf.putShort((short) content.length);
        buf.put(content);
        buf.put("xyz".getBytes(StandardCharsets.US_ASCII)); // past the content: not read

        MessageData msg = new MessageData(buf.array());

        assertEquals(4294967295L, msg.getMsgId());
        assertEquals("C01", msg.getCompanyNo());
        assertEquals("user7", msg.getUserNo());
        assertEquals('H', msg.getLevel());
        assertEquals("S9", msg.getSendNo());
        assertEquals("2024-05-06 09:30:00", msg.getSendDateTime());
        assertEquals("2024-05-07 15:00:00", msg.getValidDateTime());
        assertEquals("通知", msg.getTitle());
        assertEquals("行情提示 ok", msg.getContent());
        // no message number: the id stands in
        assertEquals("4294967295", msg.getMsgNo());
        msg.setMsgNo("N-1");
        assertEquals("N-1", msg.getMsgNo());
    }

    @Test
    public void contractSortResultDecodesCountRecords() {
        // 1 type byte + 2-byte count + two records of an 8-byte double and a 51-byte contract
        // number = 121 bytes.
        ByteBuffer buf = ByteBuffer.allocate(1 + 2 + 2 * (8 + 51)).order(ByteOrder.LITTLE_ENDIAN);
        buf.put((byte) 'V');
        buf.putShort((short) 2);
        buf.putDouble(12.5);
        putFixed(buf, "ZCE|F|SR|2409", 51);
        buf.putDouble(-0.75);
        putFixed(buf, "DCE|F|M|2409", 51);

        ContractSortInfo info = new ContractSortInfo(buf.array());

        assertEquals('V', info.getSortType());
        assertEquals(2, info.getCount());
        assertEquals(2, info.getSortData().size());
        assertEquals(12.5, info.getSortData().get(0).getValue(), 0);
        assertEquals("ZCE|F|SR|2409", info.getSortData().get(0).getContractNo());
        assertEquals(-0.75, info.getSortData().get(1).getValue(), 0);
        assertEquals("DCE|F|M|2409", info.getSortData().get(1).getContractNo());

        // A type byte plus a little-endian count of 0 and no record bytes: decoding stops at the
        // count and gives an empty list.
        ContractSortInfo empty = new ContractSortInfo(new byte[]{'V', 0, 0});
        assertEquals(0, empty.getCount());
        assertTrue(empty.getSortData().isEmpty());
    }

    @Test
    public void headFillTypeKeepsOneToThreeElseTwo() {
        EsMinDataParams params = new EsMinDataParams();
        for (int kept : new int[]{1, 2, 3}) {
            params.setHeadFillType(kept);
            assertEquals(kept, params.getHeadFillType());
        }
        // The previous call left 3, so getting 2 back shows that out-of-range values (zero, above
        // three, negative) reset to 2 and do not keep the old value.
        for (int other : new int[]{0, 4, -1}) {
            params.setHeadFillType(other);
            assertEquals(2, params.getHeadFillType());
        }
    }
}
