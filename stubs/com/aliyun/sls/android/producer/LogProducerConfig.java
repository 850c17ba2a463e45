// Stand-in for the Aliyun Log Service Android producer (com.aliyun.sls.android.producer), whose
// real client is native code: the settings of a client. The endpoint and keys are not
// used; the stand-in client writes to a local file instead (see LogProducerClient).
package com.aliyun.sls.android.producer;

public class LogProducerConfig {
    private final String project;
    private final String logstore;
    private String source = "";
    private String topic = "";

    public LogProducerConfig(String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (endpoint == null || project == null || logstore == null) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
        this.project = project;
        this.logstore = logstore;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getProject() {
        return project;
    }

    public String getLogstore() {
        return logstore;
    }

    public String getSource() {
        return source;
    }

    public String getTopic() {
        return topic;
    }
}
