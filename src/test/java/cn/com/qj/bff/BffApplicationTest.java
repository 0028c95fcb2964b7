/*
 * Starts the whole application on a random port and sends it a real HTTP request.
 */
package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class BffApplicationTest {

    @Autowired
    TestRestTemplate rest;

    @Test
    void responseCarriesTraceId() {
        // Only the header's presence is asserted, not its value or the response status.
        assertTrue(rest.getForEntity("/", String.class).getHeaders().containsKey("traceId"));
    }
}
