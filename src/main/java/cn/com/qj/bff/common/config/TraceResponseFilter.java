/*
 * Puts the current SkyWalking trace id in a "traceId" response header once per request, then
 * passes the request down the filter chain; errors while setting the header are swallowed.
 */
package cn.com.qj.bff.common.config;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.skywalking.apm.toolkit.trace.TraceContext;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.util.ContentCachingResponseWrapper;

@Component
public class TraceResponseFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, FilterChain filterChain) throws ServletException, IOException {
        try {
            ContentCachingResponseWrapper contentCachingResponse = new ContentCachingResponseWrapper(httpServletResponse);
            // The wrapper forwards header calls to the wrapped response, so the header reaches the
            // real response.
            contentCachingResponse.setHeader("traceId", TraceContext.traceId());
            contentCachingResponse.copyBodyToResponse();
            // Flushing commits the response, sending headers before later filters run.
            contentCachingResponse.flushBuffer();
        } catch (Exception e) {
            // ignored: the request goes on without the trace id header
        }
        // The unwrapped response is passed on, so later output bypasses the wrapper's cache.
        filterChain.doFilter(httpServletRequest, httpServletResponse);
    }
}
