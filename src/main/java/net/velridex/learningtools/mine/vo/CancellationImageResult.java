package net.velridex.learningtools.mine.vo;

/**
 * Reply carrying the picture shown before an account is cancelled
 * (GET /Personal/User/OnCleanAccountCodeImage).
 */
public class CancellationImageResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
