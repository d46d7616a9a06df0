"""Plain stand-in for the managed Kafka service's control-plane API, not the service: clusters, operations,
configurations, SCRAM secrets and tags live in memory, and no broker runs.
python3 stubs/kafka_service.py [PORT]: serves 127.0.0.1 (port 8080, 0 for a free one) and prints its URL."""
import json, re, sys, threading, time, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

VERSIONS = ["2.8.1", "3.5.1", "3.6.0", "3.7.x"]
clusters, operations, configs, tags, secrets = {}, {}, {}, {}, {}


class Error(Exception):
    def __init__(self, status, name, message):
        super().__init__(message)
        self.status, self.name = status, name


def now():
    return str(round(time.time(), 3))


def new_arn(ctx, kind, name):
    arn = f"arn:aws:kafka:{ctx['region']}:123456789012:{kind}/{name}/{uuid.uuid4()}"
    tags[arn] = {}
    return arn


def found(table, arn):
    if arn not in table:
        raise Error(404, "NotFoundException", f"{arn} not found")
    return table[arn]


def pick(d, *keys):
    return {k: d[k] for k in keys}


def mutable(c):
    p = c["provisioned"]
    return {"instanceType": p["brokerNodeGroupInfo"].get("instanceType"), "numberOfBrokerNodes": p["numberOfBrokerNodes"],
            "kafkaVersion": p["currentBrokerSoftwareInfo"]["kafkaVersion"]}


def create_cluster(ctx, b, q):
    if any(c["clusterName"] == b.get("clusterName") for c in clusters.values()):
        raise Error(409, "ConflictException", "the name is taken")
    arn = new_arn(ctx, "cluster", b.get("clusterName"))
    clusters[arn] = {"clusterArn": arn, "clusterName": b.get("clusterName"), "clusterType": "PROVISIONED", "state": "ACTIVE",
                     "creationTime": now(), "currentVersion": uuid.uuid4().hex, "tags": tags[arn], "provisioned": {
                         "brokerNodeGroupInfo": b.get("brokerNodeGroupInfo", {}), "numberOfBrokerNodes": b.get("numberOfBrokerNodes", 0),
                         "currentBrokerSoftwareInfo": {"kafkaVersion": b.get("kafkaVersion")}}}
    return pick(clusters[arn], "clusterArn", "clusterName", "state")


def update(kind, apply, versioned=True):
    """Checks currentVersion, applies the change, gives a new version and records the operation."""
    def handler(ctx, b, q, arn):
        c = found(clusters, arn)
        if versioned and b.get("currentVersion") != c["currentVersion"]:
            raise Error(400, "BadRequestException", "currentVersion is stale")
        source = mutable(c)
        apply(c["provisioned"], b)
        c["currentVersion"] = uuid.uuid4().hex
        op = new_arn(ctx, "cluster-operation", c["clusterName"])
        operations[op] = {"operationArn": op, "clusterArn": arn, "operationType": kind, "operationState": "UPDATE_COMPLETE",
                          "creationTime": now(), "endTime": now(), "sourceClusterInfo": source, "targetClusterInfo": mutable(c),
                          "operationSteps": [{"stepName": s, "stepInfo": {"stepStatus": "COMPLETED"}} for s in ("INITIALIZE_UPDATE", kind)]}
        return {"clusterArn": arn, "clusterOperationArn": op}
    return handler


def broker_count(p, b):
    if b.get("targetNumberOfBrokerNodes", 0) <= p["numberOfBrokerNodes"]:
        raise Error(400, "BadRequestException", "the broker count can only grow")
    p["numberOfBrokerNodes"] = b["targetNumberOfBrokerNodes"]


def configuration(p, b):
    info = b.get("configurationInfo", {})
    found(configs, info.get("arn"))
    p["currentBrokerSoftwareInfo"].update(configurationArn=info["arn"], configurationRevision=info.get("revision"))


def brokers(ctx, arn):
    c = found(clusters, arn)
    p = c["provisioned"]
    subnets = p["brokerNodeGroupInfo"].get("clientSubnets") or ["subnet-0"]
    return [{"brokerId": float(i), "clientSubnet": subnets[(i - 1) % len(subnets)], "currentBrokerSoftwareInfo": p["currentBrokerSoftwareInfo"],
             "endpoints": [f"b-{i}.{c['clusterName']}.kafka.{ctx['region']}.amazonaws.com"]} for i in range(1, p["numberOfBrokerNodes"] + 1)]


def nodes(ctx, b, q, arn):
    listed = [{"brokerNodeInfo": n} for n in brokers(ctx, arn)]
    return {"nodeInfoList": listed + [{"zookeeperNodeInfo": {"zookeeperId": float(i), "endpoints": [f"z-{i}.{arn.split('/')[1]}.zk"]}} for i in (1, 2, 3)]}


def bootstrap(ctx, b, q, arn):
    hosts = [n["endpoints"][0] for n in brokers(ctx, arn)]
    return {"bootstrapBrokerString": ",".join(h + ":9092" for h in hosts), "bootstrapBrokerStringTls": ",".join(h + ":9094" for h in hosts)}


def create_config(ctx, b, q):
    if any(c["name"] == b.get("name") for c in configs.values()):
        raise Error(409, "ConflictException", "the name is taken")
    arn = new_arn(ctx, "configuration", b.get("name"))
    configs[arn] = {"arn": arn, "name": b.get("name"), "kafkaVersions": b.get("kafkaVersions", []), "revisions": []}
    return {"arn": arn, "name": b.get("name"), "latestRevision": add_revision(configs[arn], b)}


def add_revision(c, b):
    c["revisions"].append({"creationTime": now(), "revision": len(c["revisions"]) + 1, "serverProperties": b.get("serverProperties", "")})
    return pick(c["revisions"][-1], "creationTime", "revision")


def revision(ctx, b, q, arn, number):
    for r in found(configs, arn)["revisions"]:
        if str(r["revision"]) == number:
            return {"arn": arn, **r}
    raise Error(404, "NotFoundException", f"no revision {number}")


def compatible(ctx, b, q):
    current = mutable(found(clusters, q.get("clusterArn", [""])[0]))["kafkaVersion"]
    later = VERSIONS[VERSIONS.index(current) + 1:] if current in VERSIONS else []
    return {"compatibleKafkaVersions": [{"sourceVersion": current, "targetVersions": later}]}


def untag(ctx, b, q, arn):
    for key in q.get("tagKeys", []):
        found(tags, arn).pop(key, None)
    found(tags, arn)


def scram(arn, change):
    change(secrets.setdefault(found(clusters, arn)["clusterArn"], set()))
    return {"clusterArn": arn}


C, CONF = "/v1/clusters/([^/]+)", "/v1/configurations/([^/]+)"
ROUTES = [
    ("POST", "/v1/clusters", create_cluster),
    ("GET", "/v1/clusters", lambda ctx, b, q: {"clusterInfoList": [
        c for c in clusters.values() if c["clusterName"].startswith(q.get("clusterNameFilter", [""])[0])]}),
    ("GET", C, lambda ctx, b, q, arn: {"clusterInfo": found(clusters, arn)}),
    ("DELETE", C, lambda ctx, b, q, arn: clusters.pop(found(clusters, arn)["clusterArn"]) and {"clusterArn": arn, "state": "DELETING"}),
    ("GET", C + "/operations", lambda ctx, b, q, arn: {"clusterOperationInfoList": [
        o for o in operations.values() if o["clusterArn"] == found(clusters, arn)["clusterArn"]]}),
    ("GET", "/v1/operations/([^/]+)", lambda ctx, b, q, arn: {"clusterOperationInfo": found(operations, arn)}),
    ("GET", C + "/nodes", nodes),
    ("GET", C + "/bootstrap-brokers", bootstrap),
    ("PUT", C + "/reboot-broker", update("REBOOT_NODE", lambda p, b: None, versioned=False)),
    ("PUT", C + "/nodes/count", update("INCREASE_BROKER_COUNT", broker_count)),
    ("PUT", C + "/nodes/storage", update("UPDATE_BROKER_STORAGE", lambda p, b: p["brokerNodeGroupInfo"].update(
        storageInfo={"ebsStorageInfo": {"volumeSize": v.get("volumeSizeGB")} for v in b.get("targetBrokerEBSVolumeInfo", [])}))),
    ("PUT", C + "/nodes/type", update("UPDATE_BROKER_TYPE", lambda p, b: p["brokerNodeGroupInfo"].update(instanceType=b.get("targetInstanceType")))),
    ("PUT", C + "/configuration", update("UPDATE_CLUSTER_CONFIGURATION", configuration)),
    ("PUT", C + "/version", update("UPDATE_CLUSTER_KAFKA_VERSION",
                                   lambda p, b: p["currentBrokerSoftwareInfo"].update(kafkaVersion=b.get("targetKafkaVersion")))),
    ("PUT", C + "/monitoring", update("UPDATE_MONITORING", lambda p, b: p.update({k: b[k] for k in ("loggingInfo", "openMonitoring") if k in b}))),
    ("PATCH", C + "/security", update("UPDATE_SECURITY", lambda p, b: None)),
    ("POST", C + "/scram-secrets", lambda ctx, b, q, arn: scram(arn, lambda s: s.update(b.get("secretArnList", [])))),
    ("PATCH", C + "/scram-secrets", lambda ctx, b, q, arn: scram(arn, lambda s: s.difference_update(b.get("secretArnList", [])))),
    ("GET", C + "/scram-secrets", lambda ctx, b, q, arn: {"secretArnList": sorted(secrets.get(found(clusters, arn)["clusterArn"], ()))}),
    ("POST", "/v1/configurations", create_config),
    ("GET", "/v1/configurations", lambda ctx, b, q: {"configurations": [pick(c, "arn", "name", "kafkaVersions") for c in configs.values()]}),
    ("GET", CONF, lambda ctx, b, q, arn: pick(found(configs, arn), "arn", "name", "kafkaVersions")),
    ("PUT", CONF, lambda ctx, b, q, arn: {"arn": arn, "latestRevision": add_revision(found(configs, arn), b)}),
    ("DELETE", CONF, lambda ctx, b, q, arn: configs.pop(found(configs, arn)["arn"]) and {"arn": arn, "state": "DELETING"}),
    ("GET", CONF + "/revisions", lambda ctx, b, q, arn: {"revisions": [
        pick(r, "creationTime", "revision") for r in found(configs, arn)["revisions"]]}),
    ("GET", CONF + "/revisions/([^/]+)", revision),
    ("GET", "/v1/kafka-versions", lambda ctx, b, q: {"kafkaVersions": [{"version": v, "status": "ACTIVE"} for v in VERSIONS]}),
    ("GET", "/v1/compatible-kafka-versions", compatible),
    ("GET", "/v1/tags/([^/]+)", lambda ctx, b, q, arn: {"tags": found(tags, arn)}),
    ("POST", "/v1/tags/([^/]+)", lambda ctx, b, q, arn: found(tags, arn).update(b.get("tags", {}))),
    ("DELETE", "/v1/tags/([^/]+)", untag),
]
lock = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    def handle_one(self):
        url = urlsplit(self.path)
        auth = re.search(r"Credential=[^/]+/\d{8}/([^/]+)/kafka/aws4_request", self.headers.get("Authorization", ""))
        try:
            if not auth:
                raise Error(403, "ForbiddenException", "a SigV4 signature for kafka is required")
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or "{}")
            for method, pattern, handler in ROUTES:
                m = re.fullmatch(pattern, url.path)
                if method == self.command and m:
                    with lock:
                        result = handler({"region": auth.group(1)}, body, parse_qs(url.query), *map(unquote, m.groups()))
                    return self.send(204 if result is None else 200, result)
            raise Error(404, "NotFoundException", f"no operation at {self.command} {url.path}")
        except Error as e:
            self.send(e.status, {"message": str(e)}, e.name)

    def send(self, status, result, error=None):
        data = b"" if result is None else json.dumps(result).encode()
        self.send_response(status)
        if error:
            self.send_header("x-amzn-ErrorType", error)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_one

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print(f"http://127.0.0.1:{server.server_port}", flush=True)
    server.serve_forever()
