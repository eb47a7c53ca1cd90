// Stand-in for the phone-number web service: a small HTTP server on 127.0.0.1 that answers every
// GET from its own prefix table, in the reply format QueryNumberCallback reads.
package com.lorroza.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The number is the last run of digits in the request target (path and query), so any address
 * ending with the number works, e.g. GET /phone?num=13800138000. An 11-digit mobile number whose
 * first 3 digits name a carrier and first 7 digits a city is answered (UTF-8 text)
 * "13800138000 中国 移动 北京"; any other number gets the single word 未知号码, a request with no
 * digits 号码有误.
 */
public class NumberServiceStub implements Runnable {
    private static final String[][] CARRIERS = {
            {"134", "135", "136", "137", "138", "139", "150", "151", "152", "157", "158", "159", "182", "187", "188"},
            {"130", "131", "132", "155", "156", "185", "186"},
            {"133", "153", "180", "181", "189"}};
    private static final String[] CARRIER_NAMES = {"中国 移动", "中国 联通", "中国 电信"};
    private static final String[][] CITIES = {{"1380013", "北京"}, {"1390210", "上海"}, {"1302000", "广州"},
            {"1860755", "深圳"}, {"1330571", "杭州"}, {"1892800", "成都"}, {"1581234", "南京"}};
    private static final Pattern DIGITS = Pattern.compile("(\\d+)\\D*$");
    private static NumberServiceStub running = null;

    private final ServerSocket server;
    private Thread thread;

    private NumberServiceStub(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /**
     * Starts the server on 127.0.0.1:port.
     */
    public static synchronized void start(int port) throws IOException {
        stop();
        running = new NumberServiceStub(port);
        running.thread = new Thread(running, "NumberServiceStub");
        running.thread.setDaemon(true);
        running.thread.start();
    }

    /**
     * Closes the server and waits until its thread has let the port go.
     */
    public static synchronized void stop() throws IOException {
        if (running != null) {
            running.server.close();
            try {
                running.thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            running = null;
        }
    }

    /**
     * The reply for one number, from the prefix tables.
     */
    static String answer(String number) {
        if (number == null) {
            return "号码有误";
        }
        String carrier = null;
        for (int i = 0; i < CARRIERS.length; i++) {
            for (String prefix : CARRIERS[i]) {
                if (number.length() == 11 && number.startsWith(prefix)) {
                    carrier = CARRIER_NAMES[i];
                }
            }
        }
        String city = null;
        for (String[] entry : CITIES) {
            if (number.startsWith(entry[0])) {
                city = entry[1];
            }
        }
        return carrier != null && city != null ? number + " " + carrier + " " + city : "未知号码";
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                String requestLine = in.readLine();
                String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
                // The headers are read to their end, so closing the socket does not reset it.
                String header = in.readLine();
                while (header != null && !header.isEmpty()) {
                    header = in.readLine();
                }
                byte[] body;
                String status;
                if (parts.length >= 2 && "GET".equals(parts[0])) {
                    Matcher digits = DIGITS.matcher(parts[1]);
                    body = answer(digits.find() ? digits.group(1) : null).getBytes("UTF-8");
                    status = "200 OK";
                } else {
                    body = new byte[0];
                    status = "405 Method Not Allowed";
                }
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
                out.write(body);
                out.flush();
            } catch (SocketException e) {
                // Closed by stop(); the loop ends.
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
