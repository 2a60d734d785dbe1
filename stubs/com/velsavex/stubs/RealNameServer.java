// Stand-in for the real-name verification server, on this machine's loopback. From the ID number
// that it is sent it checks the format (15 digits, or 18 with the check digit of the national
// standard) and the birth date, and answers by the holder's age on today's date: code 0 for an
// adult, 2 for someone under 18, 1 for a number that fails.
package com.velsavex.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class RealNameServer {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";
    private final HttpServer server;

    /**
     * Starts serving on the given loopback port, 0 for any free one.
     */
    public RealNameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String idNumber = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("id_number=")) {
                    idNumber = URLDecoder.decode(pair.substring(10), "UTF-8");
                }
            }
            byte[] answer = answer(idNumber).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String answer(String idNumber) {
        LocalDate birth = birthDate(idNumber);
        if (birth == null) {
            return "{\"code\":1,\"msg\":\"身份证号校验失败\"}";
        }
        if (Period.between(birth, LocalDate.now()).getYears() < 18) {
            return "{\"code\":2,\"msg\":\"未成年人\"}";
        }
        return "{\"code\":0,\"msg\":\"认证成功\"}";
    }

    /**
     * The birth date in a valid ID number, or null.
     */
    private static LocalDate birthDate(String idNumber) {
        String date;
        if (idNumber.matches("\\d{15}")) {
            date = "19" + idNumber.substring(6, 12);
        } else if (idNumber.matches("\\d{17}[\\dXx]")) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_DIGITS.charAt(sum % 11) != Character.toUpperCase(idNumber.charAt(17))) {
                return null;
            }
            date = idNumber.substring(6, 14);
        } else {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
